/*
 * Holds one JDBC connection per instance, taken at construction from the data source that
 * DataSourceLocator returns for a JNDI name, with auto-commit switched on. Subclasses reach it
 * through getConnection and use the helpers here to prepare statements, run updates, and close
 * statements and result sets. Commit and rollback act only after setTransact(false) has turned
 * auto-commit off; otherwise they do nothing. close releases the connection and clears the field,
 * and finalize calls close as well.
 */
package com.valrarix.jdbc.dao;

import com.valrarix.jdbc.dao.locator.DataSourceLocator;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

import javax.sql.DataSource;

import org.apache.log4j.Logger;

/**
 * 数据库资源的父类， 从jndi 中获取连接并传递给SvrDaoInterFace 实现类。
 * 方便连接释放。
 */
 
public abstract class SvrDaoAbs{
	private static final Logger log = Logger.getLogger(SvrDaoAbs.class);// 记录log用

	/**
	 * Leaves the connection null, so getConnection returns null and the null-checking callers fall
	 * back to their default results.
	 */
	public SvrDaoAbs() {
	}

	private Connection _conn = null;
	public Connection getConnection() {
		return _conn;
	}
	 
	
	/**初始化数据源，在指定的容器数据源中获取连接
	 * @param localJndiDs 本地容器中与数据库连接池绑定对应的数据源jndi名称。
	 * 
	 */
	protected void intConnection(String localJndiDs) throws SQLException{
	   DataSource ds = DataSourceLocator.getInstance().getDataSource(localJndiDs);
		_conn = ds.getConnection(); // 获取数据库连接
	}
	
 
	
	/**
	 * 构造函数
	 * @param connjndi
	 * @throws Exception
	 */
	protected SvrDaoAbs(String connjndi) throws Exception{
		super();
		// A name made only of spaces is blank after trim and is rejected with a
		// NullPointerException.
		if(  connjndi==null 
		   ||"".equals(connjndi.trim()) ){
		   throw(new java.lang.NullPointerException("Init Abstract Dao: connjndi is null"));	
		}else{	
		   try{
		   	 intConnection(connjndi);
		   }catch(SQLException e){
		   	throw(e);
		   }
		   try{
		   	// New connections start in auto-commit mode, so each statement commits on its own
		   	// until setTransact(false) is called.
		   	_conn.setAutoCommit(true);
		   }catch(SQLException sqle){
		   	throw(sqle); 
		   	
		   }
		}
	}
	 
	
	/*事务处理：设置手工 commit自动*/	 
	public void setTransact(boolean b) throws SQLException {
		if(_conn!=null){
			_conn.setAutoCommit(b);
		}
	}
	/*关闭连接*/	
	public void closeQuery() throws SQLException {
		if((_conn!=null) && (!_conn.isClosed()) ){
			_conn.close();
		}
	}
	/*事务处理：回滚*/	
	public void rollback() throws SQLException {
		if((_conn!=null) 
		&& (!_conn.getAutoCommit())){
			_conn.rollback();
		}
	}
	
	/*事务处理：提交*/	
	public void commit() throws SQLException {
		if((_conn!=null) 
		&& (!_conn.getAutoCommit())){
			_conn.commit();
		}
	}
	
	/*隔离级别*/	
	public void setReadCommittedTran() throws SQLException {
		// These isolation setters have no null check, so they need the connection opened by the
		// connecting constructor.
		_conn.setTransactionIsolation(Connection.TRANSACTION_READ_COMMITTED);
	}
	
	public void setReadUncommittedTran() throws SQLException {
		_conn.setTransactionIsolation(Connection.TRANSACTION_READ_UNCOMMITTED);
	}
	
	public void setRepeatableReadTran() throws SQLException {
		_conn.setTransactionIsolation(Connection.TRANSACTION_REPEATABLE_READ);
	}
	
	public void setSerializableTran() throws SQLException {
		_conn.setTransactionIsolation(Connection.TRANSACTION_SERIALIZABLE);
	}	
	/*获取预编译语句及存贮过程调用语句*/	
	protected PreparedStatement prepare(String sql) throws SQLException {
		return (this.getConnection().prepareStatement(sql));
	}
	
	protected PreparedStatement prepare(String sql,int resultSetType ,int resultSetConcurrency) throws SQLException {
		return (this.getConnection().prepareStatement(sql,resultSetType,resultSetConcurrency));
	}
	
	protected CallableStatement proc(String sql) throws SQLException {
		return (this.getConnection().prepareCall(sql));
	}	
	/* excute a update sql  */
	protected int updateExcute(PreparedStatement pStmt) throws SQLException{
		int result = 0;
		try{
			// The statement is closed whether the update succeeds or fails, so callers must not
			// reuse it.
			result = pStmt.executeUpdate();
		}catch(SQLException sqle){
			throw(sqle);
		}finally{
			closeStmt(pStmt);
		}
		return result;
	}
	
	/* excute a query sql  */
	protected ResultSet query(PreparedStatement pStmt) throws SQLException{
		// Leaves both the statement and the result set open; the caller releases them with
		// closeResult and closeStmt.
		return pStmt.executeQuery();
	}
	
	/* release the resultSet  */
	protected void closeResult(ResultSet rs) throws SQLException{
		try{
			if(null != rs){
				rs.close();
			}
		}catch(SQLException sqle){
			System.err.println("Couldn't close result set" );
			sqle.printStackTrace();
			throw(sqle);				
		}
	}
	
	/* release the statement  */
	protected void closeStmt(Statement stmt) throws SQLException{
		try{
			if(null!=stmt){
				stmt.close();
			}
		}catch(SQLException sqle){
			sqle.printStackTrace();
				throw(sqle);				
		}
	}
	
	/*关闭连接*/	
	public void close() {
		try {
			if((this._conn != null) && (!this._conn.isClosed())){
				log.debug("release Connection "+_conn.hashCode());
				   this._conn.close();
				   // Clearing the field turns a second close, including the one from finalize,
				   // into a no-op.
				   this._conn = null;
			}
		}catch (Exception ex) {
			ex.printStackTrace();
		}
	}
	
	
	protected void finalize()throws Throwable{
		try{
			close();
			super.finalize();
		}catch (SQLException se){
			se.printStackTrace();
		}
	}
  
  /**
  * 释放数据库资源的方法
  */
 public void freeresult(Connection con ,Statement stmt,ResultSet rs)
  throws SQLException{
  // Closes in reverse order of creation: result set, then statement, then connection.
  if(rs!=null) rs.close();
  if(stmt!=null) stmt.close();
  if(con!=null) {
    con.close();
    con =null;
  }
  } 
}
