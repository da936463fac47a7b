/*
 * Resolves JNDI names to DataSource objects and is the implementation that DataSourceLocator hands
 * out. getDataSource(String) goes through commongetDsByJndi, which chooses a lookup style from the
 * initial context factory setting and throws on failure. getDataSource() goes through
 * getDataSourceByJndi, which caches results in a static map and returns null on failure. Both
 * methods fall back to the default name dsDef: the no-argument form always uses it, and the other
 * uses it for an empty name.
 */
package com.valrarix.jdbc.dao.locator;

import com.valrarix.jdbc.dao.ContainerType;

import java.util.HashMap;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.sql.DataSource;

import org.apache.log4j.Logger;

public  class DataSourceFactory extends DataSourceLocator {
    /**
     * Cache of looked-up DataSources keyed by JNDI name, shared by all callers because it is
     * static.
     */
    private  static HashMap dsMap=new HashMap();
    private static String dsDef ="jdbc/approveDS";
 private static  final Logger log = Logger.getLogger( DataSourceFactory.class);
 private static DataSource getDataSourceByJndi(String dsname)
 {
     DataSource ds =(DataSource)dsMap.get(dsname);
    // A cache hit skips JNDI entirely; on a miss the name is resolved once and the result is
    // stored for later calls.
    if(ds ==null)
    try {
            Context ctx =new InitialContext();
            
            ds = (DataSource)ctx.lookup(dsname);
            ctx.close();
            dsMap.put(dsname,ds);
    } catch (Exception e) {
        e.printStackTrace();
        log.error( "DataSourceFactory[" + dsname + "] is not lookuped!");
        
    }
    // After a failed lookup ds is still null and nothing is cached, so the next call tries the
    // lookup again.
    return ds;
 }
 
 /**
  * 获取数据源，兼容 tomcat 与 weblogic 不同发布环境；名称为空时使用默认数据源
  */
  public DataSource getDataSource(String stname)
  {
	// Only the exact empty string is replaced; a null name is passed on to the lookup unchanged.
	return commongetDsByJndi(("".equals(stname))?dsDef:stname);
  	}

  public DataSource getDataSource()
  {
	  return getDataSourceByJndi(dsDef);
  }

  /**
   * 通过 java:comp/env 查找数据源
   * @param dsname
   * @return
   */
  private static DataSource getDataSourceByTomcatJndi(String dsname)
  {
      DataSource ds =null;
     try {
             
        	Context initCtx = new InitialContext();
            Context envCtx = (Context)  initCtx.lookup("java:comp/env");
            
            // Look up our data source
            ds = (DataSource)envCtx.lookup(dsname);
            envCtx.close();
            dsMap.put(dsname,ds);
     } catch (Exception e) {
         e.printStackTrace();
         log.error( "ContainerType is ["+ContainerType.getContainerType()+"]" + "DataSourceFactory[" + dsname + "] is not lookup!");
         
     }
     return ds;
  }
  
  private static DataSource commongetDsByJndi(String jndiname)
  {
      DataSource ds =null;
     try {
    	Context  initCtx = new InitialContext();
    	// The factory class name from the environment decides the lookup path. For example, a
    	// value containing "weblogic" looks the name up directly, while one containing "apache"
    	// resolves it under java:comp/env.
    	String ctxcontent=(String)initCtx.getEnvironment().get(Context.INITIAL_CONTEXT_FACTORY);
        if(ctxcontent==null){    //未设置初始上下文工厂，按 java:comp/env 查找
        	Context envCtx = (Context)  initCtx.lookup("java:comp/env");
        	ds = (DataSource)envCtx.lookup(jndiname);
        	return ds;
        }
    	if(ctxcontent.indexOf("weblogic")>=0){ //weblogic
        	ds = (DataSource)initCtx.lookup(jndiname);
    	}else if(ctxcontent.indexOf("apache")>=0){ //tomcat
    		Context envCtx = (Context)  initCtx.lookup("java:comp/env");
        	ds = (DataSource)envCtx.lookup(jndiname);
    	}else{   //默认直接查找
            ds = (DataSource)initCtx.lookup(jndiname);
    		initCtx.close();
    	}   
     } catch (Exception e) {
         e.printStackTrace();
         log.error( "ContainerType is ["+ContainerType.getContainerType()+"]" + "DataSourceFactory[" + jndiname + "] is not lookup!");    
         // Unlike getDataSourceByJndi, a failure here is rethrown as IllegalStateException with
         // the cause attached, so callers get an exception rather than null.
         throw new IllegalStateException("DataSourceFactory[" + jndiname + "] is not lookup!", e);
     }
     return ds;	  
  }


  
}
