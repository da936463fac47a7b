/*
 * Connection and transaction control that SvrDaoInterFace inherits: commit and rollback, closing,
 * access to the underlying JDBC Connection, a transaction on/off switch, and setters named after
 * the four standard JDBC isolation levels.
 */
package com.valrarix.jdbc.dao.interf;

import java.sql.Connection;
import java.sql.SQLException;

public interface BaseDao {

    public abstract void rollback() throws SQLException;

    public abstract void commit() throws SQLException;

    public abstract void close();

    public abstract Connection getConnection();

    public abstract void setTransact(boolean booTrans) throws SQLException;

    public abstract void setReadCommittedTran() throws SQLException;

    public abstract void setReadUncommittedTran() throws SQLException;

    public abstract void setRepeatableReadTran() throws SQLException;

    public abstract void setSerializableTran() throws SQLException;

    public abstract void closeQuery() throws SQLException;

}
