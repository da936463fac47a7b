/*
 * Combines the connection, SQL, CLOB and stored-procedure contracts into the single type that the
 * factory returns.
 */
package com.valrarix.jdbc.dao.interf;

public interface SvrDaoInterFace extends BaseDao,NewtouchDao,OraClobExecuteInter,OraProcExecuteInter{

}
