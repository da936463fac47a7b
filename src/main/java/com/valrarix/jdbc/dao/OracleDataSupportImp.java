/*
 * Runs SQL through the single connection held by SvrDaoAbs: plain and parameterized execute, query
 * and update calls, a batch committed at the end, clob write and read by key, and stored-procedure
 * calls. No method here closes that connection, so its lifetime belongs to the caller through
 * close or closeQuery. Query results come back as a list of maps keyed by upper-cased column name,
 * with SQL NULL turned into "". Methods that check for a null connection return false, an empty
 * list or -1 when none was obtained.
 */
package com.valrarix.jdbc.dao;

import com.valrarix.jdbc.dao.interf.SvrDaoInterFace;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

public class OracleDataSupportImp extends SvrDaoAbs  implements SvrDaoInterFace{
	
	/**
	 * Logs under the SvrDaoAbs category, so output from both classes shares one logger name.
	 */
	private static final Logger log = Logger.getLogger(SvrDaoAbs.class);// 记录log用


	/**
	 * The superclass constructor opens the connection for this JNDI name; a blank name or a lookup
	 * failure stops construction.
	 */
	public OracleDataSupportImp(String connjndi) throws Exception {
		super(connjndi);
	}

	public boolean execute(String sqlstr) throws SQLException{
		boolean ret = false;
		Connection conn = getConnection();
		if (conn==null) return ret;
		Statement stmt = null;
		try{
		stmt = conn.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE,ResultSet.CONCUR_READ_ONLY);
		log.debug(sqlstr);//debug
		// Returns true whenever execute completes, whether the statement produced a result set or
		// an update count.
		stmt.execute(sqlstr);
		ret = true;
		}catch(SQLException e){
			log.error("    Excute sql error  "+e.toString());
			throw(e);
		}finally{
		 if(stmt!=null){
				stmt.close();
				stmt = null;
			}
		}
		return ret;
	}

	public boolean execute(String sqlstr,String[] values) throws SQLException {
		boolean ret = false;
		Connection conn = super.getConnection();
		if (conn==null) return ret;
		int i =0;
		PreparedStatement stmt = null;
		try{
			stmt=conn.prepareStatement(sqlstr);
				
			// Binds values[0] to the first placeholder, values[1] to the second and so on, all as
			// strings; a null array throws NullPointerException.
			for (i = 0;i <  values.length ; i++){
				stmt.setString( i + 1, values[i]);
			}
			log.debug("EXCUTE SQL IS:["+sqlstr+"]");//debug
			log.debug("EXCUTE SQL PARAM IS:["+ java.util.Arrays.asList(values)+"]");//debug
			
			stmt.execute();
			ret = true;
		}catch(SQLException e){
			log.error("    Excute bat sql error"+e.toString());
			log.error("Excute bat sql error    values = "+ java.util.Arrays.asList(values)+"\n"); 
			throw(e);
		}finally{
			try{
				if(stmt!=null){
					stmt.close();
					stmt = null;
				}
			}catch(SQLException e){
				e.printStackTrace();
			}
		}
		return ret;
	}

	public List executeQuery(String sqlstr) throws SQLException {
		
		List ret = new ArrayList();
		Connection conn = getConnection();
		if (conn==null) return ret;
		Statement stmt = null;
		ResultSet rs = null;
		try{
			stmt = conn.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE,ResultSet.CONCUR_READ_ONLY);
			log.debug(sqlstr);//debug
			rs = stmt.executeQuery(sqlstr);			
			if(null != rs ){
				ResultSetMetaData md = rs.getMetaData();
				int colus = md.getColumnCount();
				String[] fieldNames = new String[colus];
				// Column names are read once from the metadata, whose column indexes start at 1.
				for(int i=0;i< colus;i++){ 
					fieldNames[i] = md.getColumnName(i+1);
				}
				Map map = null;
				while(rs.next() ){
					map = new HashMap();
					for(int i=0;i<colus;i++){
						// Reading by name returns the first matching column, so two result columns
						// with the same name collapse into one key; a NULL in column "name" is
						// stored as NAME -> "".
						String fieldvalue = (rs.getString(fieldNames[i]) == null ? "" :rs.getString(fieldNames[i]));
						map.put(fieldNames[i].toUpperCase(),  fieldvalue);
					}//end for map
					ret.add(map);
				}//end while
					// Returning inside the try still runs the finally block that closes the
					// statement and result set.
					return ret;
			}//end if
		}catch(SQLException e){
			log.error(" Query  sql error"+e.toString());
			log.error("Query  sql error SQL = "+ sqlstr+ "\n");	
			throw(e);
		}finally{
			try{
				if(stmt!=null){
					stmt.close();
				}
				if(rs!=null){
					rs.close();
				}
			}catch(SQLException e){
				e.printStackTrace();
			}
		}
		return ret;
	}

	/*Query使用（String sqlstr,String[] values）*/
	public List executeQuery(String sqlstr,String[] values) throws SQLException {
		List ret = new ArrayList();
		Connection conn = getConnection();
		if (conn==null) return ret;
		PreparedStatement stmt = null;
		ResultSet rs = null;
		try{
			log.debug(" Query   sql is :" + sqlstr );
			log.debug(" Query   sql param is  :"+ java.util.Arrays.asList(values) );
			stmt = conn.prepareStatement(sqlstr);
			// Same 1-based string binding as the parameterized execute.
			for(int i=0;i < values.length;i++){
				stmt.setString( i + 1,values[i]);
			}
			rs = stmt.executeQuery();
			if(null!= rs){
					ResultSetMetaData md = rs.getMetaData();
					int colus = md.getColumnCount();
					String[] fieldNames = new String[colus];
					for(int i=0;i< colus;i++){ 
						fieldNames[i] = md.getColumnName(i+1);
					}//end for colus
					Map map = null;
					while(rs.next()){
						map = new HashMap();
						for(int i=0;i<colus;i++){
							String fieldvalue = (rs.getString(fieldNames[i]) == null ? "" :rs.getString(fieldNames[i]));
							map.put(fieldNames[i].toUpperCase(),  fieldvalue);
						}//end for map
						ret.add(map);
					}//end while
			}//end if
		}catch(SQLException e){
			log.error(" Query  bat sql error"+e.toString());
			log.error(" Query  bat sql sql is :" + sqlstr);
			throw(e);
		}finally{
			try{
				if(stmt!=null){
					stmt.close();
				}
				if(rs!=null){
					rs.close();
				}
		        }catch(SQLException e){
			        e.printStackTrace();
		        }
		}
		return ret;
	}

	public int executeUpdate(String sqlstr) throws SQLException{
		int ret = -1;
		Connection conn = getConnection();
		Statement stmt = null;
		if (conn==null) return ret;
		try{
			stmt = conn.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE,ResultSet.CONCUR_READ_ONLY);
			log.info("executeUpdate sql is["+sqlstr+"]");
			// A failure is logged and reported as the initial -1 rather than rethrown, so callers
			// must check the returned count.
			ret = stmt.executeUpdate(sqlstr);
		}catch(SQLException e){
			log.error("executeUpdate error:"+e.toString());
			log.error(" GenericDelegate->executeUpdate(String,String) SQL IS :["+ sqlstr+"]");
		}finally{
			try{
				if(stmt!=null){
					stmt.close();
				}
			}catch(SQLException e){
				e.printStackTrace();
			}
		}
		return ret;
	}

	/*更新操作使用（String sqlstr,String[] values）*/
	public int executeUpdate(String sqlstr,String[] values) throws SQLException{
		int ret = -1;
		Connection conn = getConnection();
		PreparedStatement stmt = null;
		if (conn==null) return ret;
		try{
			stmt = conn.prepareStatement(sqlstr);
			for(int i=0;i < values.length;i++){
				stmt.setString( i + 1,values[i]);
			}
			// Returns the driver's row count; on SQLException the SQL and values are printed and
			// -1 comes back.
			ret = stmt.executeUpdate();
		}catch(SQLException e){
			System.out.println("    executeUpdate bat sql error "+e.toString());
			System.out.println("    SQL = "+ sqlstr);
			System.out.println("    values = "+ java.util.Arrays.asList(values)+"\n");			
		}finally{
			try{
				if(stmt!=null){
					stmt.close();
				}
			}catch(SQLException e){
				e.printStackTrace();
			}
		}
		return ret;
	}

	/*事务处理*/
	public boolean transact(String[] sqlstr) {
		boolean ret = false;
		Connection conn = getConnection();
		if (conn==null) return ret;
		Statement stmt = null;      // 声明一个Statement
		try{
			// Statements run in array order on one Statement and are committed together once all
			// have succeeded.
			stmt = conn.createStatement();
			for (int i = 0; i < sqlstr.length ; i++){
			    stmt.execute( sqlstr[i] );
			}
			// For a failure to undo the earlier statements, the connection must already be in
			// manual-commit mode through setTransact(false), because the constructor turns
			// auto-commit on.
			conn.commit();    // 更新成功，提交一下
			ret = true;
		}catch(SQLException e){
			try {
				conn.rollback();  // 捕获到异常，回退事务
			} catch (SQLException ex) {
				ex.printStackTrace();
			}
			// On failure the method prints the error and every statement, then returns false, so
			// it never throws.
			System.out.println(" transact"+e.toString());
			System.out.println(" transact(String,String[]) sql is ");
			for (int i = 0; i<sqlstr.length ; i++){
				System.out.println("    SQL = "+ sqlstr[i]);
			}
		}finally{
			try{
				if(stmt!=null){
					stmt.close();
					stmt = null;
				}
			}catch(SQLException e){
				e.printStackTrace();
			}
		}
		return ret;
	}

	public void inClob(String tablename,String clobfield,String keyfield, String keyvalue, String clobvalue) throws SQLException {
		// Only the table, clob column and key column names are placed into the SQL text; the clob
		// content and key value are bound as parameters. A non-null connection is required.
		PreparedStatement stmt = getConnection().prepareStatement("update "+tablename+" set "+clobfield+"=? where "+keyfield+"=?");
		try{
			stmt.setString(1, clobvalue);
			stmt.setString(2, keyvalue);
			stmt.executeUpdate();
		}finally{
			stmt.close();
		}
	}
	public String outClob(String tablename,String clobfield,String keyfield,String keyvalue,String clobvalue) throws SQLException{	
		Connection con = getConnection();
		String content = "";
		String sql = "select "+clobfield+" from "+tablename+" where "+keyfield+"=?";
		PreparedStatement stmt = con.prepareStatement(sql);
		try{
			stmt.setString(1, keyvalue);
			ResultSet rs= stmt.executeQuery(); 
			// A missing row yields "", while a row whose column is NULL yields the null that
			// getString returns.
			if (!rs.next()){
			    return "";
			}
			content = rs.getString(1);
			return content;
		}finally{
			stmt.close(); // 同时关闭结果集
		}
	}	
	/*调用存贮过程*/	
	public void procExcute(String proceName,String[] proceparas) throws Exception{
	  Connection conn = super.getConnection();
	  String parms = " (";
	   // Adds one "?," for every parameter but the last: three parameters give " (?,?," and then
	   // "?)", producing "{ call name (?,?,?)}", while none gives " ()".
	   for(int i =0;i< proceparas.length-1;i++){
	  	parms +="?,";
	  	
	  }
	  parms+=(proceparas.length>0?"?)":")");
	
	  String debugparam = "";
	  String callsql = "{ call "+proceName+parms+"}";
	  CallableStatement  proc = conn.prepareCall(callsql);
	  try{
	
		// Parameters bind positionally as strings, matching the placeholder count built above.
		for (int i = 0;i <  proceparas.length ; i++){
			proc.setString( i + 1, proceparas[i]);
			debugparam += (":"+proceparas[i]);
		}
	
	   log.debug("Excute proceure sql:"+callsql);
	   log.debug("Excute proceure params:"+debugparam);
	
	   proc.execute();
	  }finally{
	   proc.close();
	  }
	}
}
