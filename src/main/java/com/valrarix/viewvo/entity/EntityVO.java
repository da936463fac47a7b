/*
 * Declares the operations on one configured entity: property lookup, filtered and sorted
 * iterators, key and link condition strings, subentity access, and edits made in place on its
 * properties.
 */
package com.valrarix.viewvo.entity;

import com.valrarix.viewvo.Naming;
import com.valrarix.viewvo.ValueObject;
import com.valrarix.viewvo.property.PropertyVO;

import java.util.Iterator;
import java.util.List;

public interface EntityVO extends ValueObject,Naming,Cloneable
{

 public String getEntityName();
 public PropertyVO getPropertyVO(String proname);
 public PropertyVO getPropertyVO(int index);
// get attrribute numbers of the entity
 public int  getPropertyVOCount();
 public String get_enttdaoclass();
 public Iterator getSimpleqryIterator();
 public Iterator getSimpledisplayIterator();
 public Iterator getDetaildisplayIterator();
 public List geteditlst();
 /**
  * EntityVOImpl wraps a null or non-String key value in a RuntimeException.
  */
 public String getPkCondition() throws RuntimeException;
 public String getLogicPkCondition() ;
 public  String getsubLinkCon(String subEntityName);
 public String[] getsuboper(String subEntityName);
 public SubEttVO getSubentity(String subEntityName);
 /**
  * Changes the properties themselves, not a copy.
  */
 public void modifyproperreadonly();
  //通过子表与父表的关系取得查询子表数据的条件。
 public String getsubqryconbylinkcon(String subEntityName);
 public  List getSubentities();
 public String getDeplmtprop();
 public void cleardictFiltercondition();
}
