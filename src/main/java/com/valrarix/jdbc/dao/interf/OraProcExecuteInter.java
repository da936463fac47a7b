/*
 * Runs a stored procedure by name, passing its arguments as an array of strings.
 */
package com.valrarix.jdbc.dao.interf;

import java.sql.SQLException;

public interface OraProcExecuteInter {

    public void procExcute(String procmethodname,String[] methodvalue)  throws SQLException, Exception;

}
