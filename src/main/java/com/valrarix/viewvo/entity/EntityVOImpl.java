/*
 * Holds one entity's configuration: a list of PropertyVO objects and a list of SubEttVO
 * subentities, both set by XMLEntityParser before use. Query and display methods filter the
 * properties by EntityCtrlInfo codes and sort them by PropertyVO's natural order. Condition
 * builders emit entity:property:value| strings. Several methods edit the shared PropertyVO objects
 * in place, so their changes persist on the entity.
 */
package com.valrarix.viewvo.entity;

import com.valrarix.viewvo.property.PropertyVO;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class EntityVOImpl implements EntityVO
{
  private String _globalName="";
  private String _localName="";
  private String _enttdaoclass="";
  /**
   * Null until setSubentities runs; every subentity lookup walks it.
   */
  private List subentities;
  private String deplmtprop;

  private List _entityProperties;
  public EntityVOImpl(){}
  public EntityVOImpl(String entityna)
  {
   _globalName = entityna;
  }

  public void set_entityProperties(List enttprops) {
   this._entityProperties = enttprops;
  }


  public String getEntityName() {
        return _globalName;
  }

  public String getEntityLocalName(){return _localName;}
  /**
   * Exact, case-sensitive name match; returns the first hit or null.
   */
  public PropertyVO getPropertyVO(String proname)
  {
   for(int i=0;i<this._entityProperties.size();i++)
   {
     PropertyVO pvo=(PropertyVO)this._entityProperties.get(i);
     if(pvo.getPropertyname().equals(proname))
     return pvo;
   }
   return null;
  }

  public PropertyVO getPropertyVO(int index)
  {
    return (PropertyVO)_entityProperties.get(index);
  }
  public int getPropertyVOCount()
  {
   return this._entityProperties.size();
  }

 public  String getName()
 {
   return _globalName;
 }

  /**
   * Shallow copy: the clone shares both lists and their PropertyVO objects with the original.
   */
  public Object clone()
  {
   EntityVOImpl cloned=null;
   try
   {
    cloned=(EntityVOImpl)super.clone();
   }
   catch(CloneNotSupportedException ex1)
   {
    ex1.printStackTrace();
   }
   return cloned;
  }


  public String getLocalName() {
 return _localName;
  }

  public void set_localName(String name)
  {
   this._localName=name;
  }

  public String get_enttdaoclass() {
    return _enttdaoclass;
  }

  public void set_enttdaoclass(String _enttdaoclass) {
    this._enttdaoclass = _enttdaoclass;
  }

  /**
   * 主键属性和简单查询属性（作为可编辑、可空的查询条件）的排序后iterator
   */
  public Iterator getSimpleqryIterator() {
    List tmplst=new ArrayList();
    for(int i=0;i<this._entityProperties.size();i++)
   {
     PropertyVO pro=(PropertyVO)_entityProperties.get(i);
     if(pro.isPk())
     tmplst.add(pro);
     String qrytype=pro.getQuerytype();
     // No query type means not a query field; a non-numeric one makes Integer.valueOf throw.
     if(qrytype==null||qrytype.equals(""))
     continue;
     if(Integer.valueOf(qrytype).intValue()==EntityCtrlInfo.SIMPLE_QUERY)
     {
      // A key with QUERYTYPE 1 is removed and re-added after the edits below, so it appears once.
      if(tmplst.contains(pro))
      tmplst.remove(pro);
      // Turns the field into an optional, editable filter; the edits stay on the entity's
      // PropertyVO.
      pro.setRefentity("");
      pro.setIsnullable(true);
      pro.setEditable(true);
      pro.setDictreadonly("");
      tmplst.add(pro);
     }
   }
   // Sorting relies on PropertyVO's compareTo.
   Collections.sort(tmplst);
   return tmplst.iterator();
  }

  public String getGlobleName()
  {
   return _globalName;
  }

  /**
   * Selects by isVisible only, then sorts.
   */
  public List geteditlst()
  {
   List tmplst=new ArrayList();
   for(int i=0;i<this._entityProperties.size();i++)
   {
     PropertyVO pro=(PropertyVO)_entityProperties.get(i);
     boolean visi=pro.isVisible();
     if(visi)
     tmplst.add(pro);
   }
     Collections.sort(tmplst);
     return tmplst;
  }

  public Iterator getSimpledisplayIterator()
  {
   List tmplst=new ArrayList();
   for(int i=0;i<this._entityProperties.size();i++)
   {
     PropertyVO pro=(PropertyVO)_entityProperties.get(i);
     String displaytype=pro.getShowtype();
     if(displaytype==null||displaytype.equals(""))
     continue;
     // Only show type 1 is kept here.
     if(Integer.valueOf(displaytype).intValue()==EntityCtrlInfo.SIMPLE_DISPLAY)
     tmplst.add(pro);
   }
    Collections.sort(tmplst);
    return tmplst.iterator();
  }

  public Iterator getDetaildisplayIterator()
  {
   List tmplst=new ArrayList();
   for(int i=0;i<this._entityProperties.size();i++)
   {
     PropertyVO pro=(PropertyVO)_entityProperties.get(i);
     String displaytype=pro.getShowtype();
     if(displaytype==null||displaytype.equals(""))
     continue;
     //详细信息显示也包含显示简要信息的属性
     if((Integer.valueOf(displaytype).intValue()==EntityCtrlInfo.DETAIL_DISPLAY)||(Integer.valueOf(displaytype).intValue()==EntityCtrlInfo.SIMPLE_DISPLAY))
     tmplst.add(pro);
   }
    Collections.sort(tmplst);
    return tmplst.iterator();

  }

  /**
   * Appends entity:property:value| for each primary key, with the value trimmed: entity ORDER, key
   * id and value ' 42 ' give ORDER:id:42|. With no keys the result is an empty string.
   */
  public String getPkCondition() throws RuntimeException
  {
   StringBuffer pkbuf=new StringBuffer();
   for(int i=0;i<this._entityProperties.size();i++)
   {
    PropertyVO pro=(PropertyVO)_entityProperties.get(i);
    if(pro.isPk())
    {
      try
      {
       pkbuf.append(pro.getEntityName()).append(":")
      .append(pro.getPropertyname()).append(":")
      .append(((String)pro.getProperyvalue()).trim()).append("|");
      }
      catch(Exception ex)
      {
       // A null or non-String value is rethrown here as a RuntimeException naming the property.
       throw new RuntimeException("property :+["+pro.getPropertyname()+"]getpkcondition Error:"+ex.toString());
      }
    }
   }
   return pkbuf.toString();
  }
 /**
  * Same format for logical keys, but a bad value throws its original exception unwrapped.
  */
 public String getLogicPkCondition()
 {
   StringBuffer pkbuf=new StringBuffer();
   for(int i=0;i<this._entityProperties.size();i++)
   {
    PropertyVO pro=(PropertyVO)_entityProperties.get(i);
    if(pro.isLogicpk())
     pkbuf.append(pro.getEntityName()).append(":")
      .append(pro.getPropertyname()).append(":")
      .append(((String)pro.getProperyvalue()).trim()).append("|");
   }
  return pkbuf.toString();
 }
 public String getsubLinkCon(String enttname)
 {
   for(int i=0;i<this.subentities.size();i++)
   {
     SubEttVO sevo=(SubEttVO)subentities.get(i);
     if(sevo.getSubenttname().equals(enttname))
     return sevo.getMainlinkcon();
   }
  // When no name matches exactly, this sentinel text is returned, and getsubqryconbylinkcon tests
  // for it.
  return "no such subentt";
 }
 /**
  * Returns the stored array itself, or a new empty array if no name matches exactly.
  */
 public String[] getsuboper(String enttname)
 {
  for(int i=0;i<this.subentities.size();i++)
  {
    SubEttVO sevo=(SubEttVO)subentities.get(i);
    if(sevo.getSubenttname().equals(enttname))
      return sevo.getOperates();
  }
  return new String[0];
 }
 public List getSubentities() {
   return subentities;
 }
 public void setSubentities(List subentities) {
   this.subentities = subentities;
 }
 /**
  * Marks properties flagged modifynoteditable as not editable and dictmodifyreadonly ones as
  * dictionary read-only; nothing here undoes it.
  */
 public void modifyproperreadonly()
 {
  for(int i=0;i<this._entityProperties.size();i++)
  {
    PropertyVO pro=(PropertyVO)_entityProperties.get(i);
    if(pro.isModifynoteditable())
    {
     pro.setEditable(false);
    }
    if(pro.isDictmodifyreadonly())
     pro.setDictreadonly("1");
  }
 }

  /**
   * 用来通过主表与子表命关联的条件得到该操作中的子表查询条件
   * @param subentt String
   * @return String
   */
 public String getsubqryconbylinkcon(String subentt)
 {
   String retcon="";
   String linkcon=getsubLinkCon(subentt);
   // A null link or the sentinel yields an empty string.
   if(linkcon==null||linkcon.equals("no such subentt")) return "";
   // The link condition is |-separated pairs written mainProperty=subProperty.
   String[] links=linkcon.split("[|]");
   for(int i=0;i < links.length;i++)
   {
    String[] temp=links[i].split("[=]");
    // The left side names this entity's property that supplies the value, the right side the
    // subentity field: link ID=ORDERID, subentity LINE and ID value 7 give LINE:ORDERID:7|.
    retcon += subentt +":" + temp[1] +":"+ (String)this.getPropertyVO(temp[0]).getProperyvalue() + "|";
   }
   return retcon;
 }

  /**
   * 通过实体名称取得属实体中的子表VO
   * @param subenttname String
   * @return SubEttVO
   */
  public SubEttVO getSubentity(String subenttname)
  {
   for(int i=0;i < subentities.size();i++)
   {
     SubEttVO subevo=(SubEttVO)subentities.get(i);
     // Unlike getsubLinkCon, this matches the global name ignoring case; no match returns null.
     if(subevo.getGlobleName().equalsIgnoreCase(subenttname))
       return subevo;
   }
   return null;
  }

   public String getDeplmtprop() {
     return deplmtprop;
   }
   public void setDeplmtprop(String deplmtprop) {
     this.deplmtprop = deplmtprop;
   }

  /**
   * 清除实体对象中的各属性的dict查询条件
   */
  public void cleardictFiltercondition()
  {
    for(int i=0;i<this._entityProperties.size();i++)
    {
      PropertyVO pro=(PropertyVO)_entityProperties.get(i);
      // Overwrites any DICTFILTER read from the configuration with an empty string.
      pro.setDictfilter("");
    }
  }
}
