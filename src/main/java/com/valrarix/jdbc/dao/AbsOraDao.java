/*
 * Gives subclasses an SvrDaoInterFace bound to the data source named in the container
 * configuration; the JNDI name is read once, through ContainerType.getJndiName, when the class is
 * initialized.
 */
package com.valrarix.jdbc.dao;

import com.valrarix.jdbc.dao.interf.SvrDaoInterFace;

import org.apache.log4j.Logger;

public abstract class AbsOraDao{
  private Logger log = Logger.getLogger(AbsOraDao.class);
  public  static String dict_jndi = ContainerType.getJndiName(); //从配置文件中获取
  public SvrDaoInterFace oradao  ; 
  
  protected AbsOraDao(){
    try{
        oradao = SvrDaoFactory.getSvrDaoInstance(dict_jndi);
   
    } catch(Exception e){
        log.error("look for jndi resource'"+dict_jndi + "' failure");
        e.printStackTrace();
        // Any lookup failure aborts construction, keeping the original exception as the cause.
        throw new IllegalStateException("look for jndi resource'"+dict_jndi + "' failure", e);
    }
  }
 
 
  
}
