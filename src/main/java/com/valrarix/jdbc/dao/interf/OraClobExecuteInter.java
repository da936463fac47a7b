/*
 * Writes to and reads from a CLOB column of one table row, chosen by naming a key column and its
 * value.
 */
package com.valrarix.jdbc.dao.interf;

import java.sql.SQLException;

public interface OraClobExecuteInter {
    public void inClob(String tablename ,String ccolumn ,String keycolumn, String key ,String con) throws SQLException;
    public String outClob(String tablename ,String ccolumn ,String keycolumn, String key,String con) throws SQLException;
}
