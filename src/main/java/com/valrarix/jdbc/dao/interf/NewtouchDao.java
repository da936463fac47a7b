/*
 * SQL execution methods: queries that return a List, updates that return a count, a generic
 * execute that returns a boolean, and one call that runs an array of statements. Each
 * single-statement form has an overload that also takes string parameters.
 */
package com.valrarix.jdbc.dao.interf;

import java.sql.SQLException;
import java.util.List;

public interface  NewtouchDao {
      public  List  executeQuery(String sql) throws SQLException;
      public  List  executeQuery(String sql,String [] pars) throws SQLException;
      public  int   executeUpdate(String sql) throws SQLException;
      public  int   executeUpdate(String sql,String [] pars) throws SQLException;
      public  boolean    execute(String sql) throws SQLException;
      public  boolean    execute(String sql,String [] pars) throws SQLException;
      public  boolean   transact(String [] sqlarr ) throws SQLException;
}
