/*
 * Resolves a per-site DAO by appending the site prefix to a fixed JNDI base, so "01" looks up
 * "jdbc/ifxjndi01".
 */
package com.valrarix.jdbc.dao;

import com.valrarix.jdbc.dao.interf.SvrDaoInterFace;

public class JndiLookupHelper {
  public static  final String infjndi="jdbc/ifxjndi";
  
  /**获取一个SvrDaoInterFace对象
   * @param div_id 前缀，标识连接哪一个分站点
   * @return SvrDaoInterFace 对象
   */
  static SvrDaoInterFace getSvrDaoInterFace(String div_id )throws Exception{
    return SvrDaoFactory.getSvrDaoInstance(infjndi+div_id);
  }
}
