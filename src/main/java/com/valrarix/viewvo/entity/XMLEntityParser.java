/*
 * Builds an EntityVOImpl from a dom4j configuration tree. getEntityVO finds the root's ENTITY
 * child whose NAME matches the requested name ignoring case and copies its HINT, CLASS and
 * DEPARTLIMITED attributes. It then converts each PROPS/PROPERTY child into a PropertyVOImpl and
 * each SUBENTITIES/SUBENTT child into a SubEttVOImpl, keeping document order. The name and root
 * node come from the constructor, and each call builds a new object; a missing entity yields null.
 */
package com.valrarix.viewvo.entity;

import com.valrarix.viewvo.property.PropertyVO;
import com.valrarix.viewvo.property.PropertyVOImpl;

import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;
import org.dom4j.Element;
import org.dom4j.Node;

public class XMLEntityParser {
  private static Logger _log=Logger.getLogger(XMLEntityParser.class);
  private String _entityname;
  private Node _rootnode;
  public XMLEntityParser(String entityname,Node rootnode)
  {
   _entityname=entityname;
   _rootnode=rootnode;
  }
  // get Entityvo by entity name
  public EntityVO getEntityVO()
  {
    Element enttelement=getEntityElement();
    // A missing entity is logged twice: as an error by getEntityElement and at debug level here.
    if(enttelement==null)
    {
    _log.debug("not get Entity:["+_entityname+"] xml Element MAY THE ENTITYT NOT EXIST! ");
    return null;
   }
   // The entity keeps the requested spelling of the name, not the NAME attribute, which may differ
   // in case.
   EntityVOImpl eov = new EntityVOImpl(_entityname);
   String entitylocalname=enttelement.attributeValue("HINT");
   String enttBeanClass=enttelement.attributeValue("CLASS");
   String deplmtprop=enttelement.attributeValue("DEPARTLIMITED");
   // Only DEPARTLIMITED gets an empty default; a missing HINT or CLASS stays null.
   if(deplmtprop==null) deplmtprop="";
   eov.set_localName(entitylocalname);
   eov.set_enttdaoclass(enttBeanClass);
   eov.setDeplmtprop(deplmtprop);
   List propties=getProperies(enttelement);
   List subentities=getSubentts(enttelement);
   eov.set_entityProperties(propties);
   eov.setSubentities(subentities);
   return eov;
  }
/**
   * 获得实体对象的各属性集合对象
   * @param enttelemt Element
   * @return List
   */
  private List getProperies(Element enttelemt)
  {
    List propslst=new ArrayList();
    // The XPath is relative to the entity element and the result follows document order; sorting
    // is left to EntityVOImpl.
    List proelements=enttelemt.selectNodes("PROPS/PROPERTY");
    for(int i=0;i<proelements.size();i++)
    {
      Element tmp=(Element)proelements.get(i);
      PropertyVO evo=getpropvo(tmp);
      propslst.add(evo);
    }
    return propslst;
  }
/**
   * 获得实体对象的各子实体对象
   * @param enttelemt Element
   * @return List
   */
  private List getSubentts(Element enttelemt)
  {
    List propslst=new ArrayList();
    List proelements=enttelemt.selectNodes("SUBENTITIES/SUBENTT");
    for(int i=0;i<proelements.size();i++)
    {
      Element tmp=(Element)proelements.get(i);
      SubEttVO subevo=getSubEttVO(tmp);
      propslst.add(subevo);
    }
    return propslst;
  }

  /**
   * 通过Element得到子实体VO对象应
 * @param subevemp Element
 * @return SubEttVO
 */
private SubEttVO getSubEttVO(Element subevemp)
  {
    SubEttVOImpl subevo=new SubEttVOImpl();
    String subevoname=subevemp.attributeValue("NAME");
    String conditin=subevemp.attributeValue("RELCONDITION");
    String operates=subevemp.attributeValue("OPERATE");
    String operatehints=subevemp.attributeValue("OPERATEHINT");
    // A missing HINT becomes an empty local name; a missing NAME or RELCONDITION stays null.
    String sublocalname=subevemp.attributeValue("HINT")==null?"":subevemp.attributeValue("HINT");
    subevo.setSubenttchnName(sublocalname);
    subevo.setSubenttname(subevoname);
    subevo.setMainlinkcon(conditin);
    // A missing attribute leaves an empty array, never null.
    String[] moperates = new String[0];
    if(operates!=null)
    {
      // Splits on a literal |, since a bare | is regex alternation; String.split drops trailing
      // empty parts, so add|del| gives add and del.
      moperates=operates.split("[|]");
    }
    subevo.setOperates(moperates);

    String[] operhints = new String[0];
    if(operatehints!=null)
    {
      operhints=operatehints.split("[|]");
    }
      subevo.setOperatehints(operhints);
      return subevo;
  }
/**
   * get Element which cotains entity'name(attr) is _entityname
   * @return Element
   */
  private Element getEntityElement()
  {
    // Looks only at direct ENTITY children of the root node and returns the first name match.
    List parmList = _rootnode.selectNodes("ENTITY");
    Element tmp;
    for(int i=0;i<parmList.size();i++)
    {
      tmp = (Element)parmList.get(i);
      String entityname= tmp.attributeValue("NAME");
      // Each ENTITY element needs a NAME attribute for this comparison.
      if(entityname.equalsIgnoreCase(_entityname)) return tmp;
    }
    _log.error("can not find the entity["+_entityname+"]");
    return null;
  }

	private PropertyVO getpropvo(Element properelement)
	{
		String propname=properelement.attributeValue("NAME");
		PropertyVOImpl prop=new PropertyVOImpl(_entityname,propname);
		prop.setLocalName(properelement.attributeValue("HINT"));
		prop.setPropertytype(properelement.attributeValue("PROPERTYTYPE"));
		prop.setValuemask(properelement.attributeValue("DEFAULTVALUEMARK"));
		prop.setDictname(properelement.attributeValue("DICTNAME"));
		prop.setDicttype(properelement.attributeValue("DICTTYPE"));
		prop.setGroupname(properelement.attributeValue("GROUPNAME"));
		prop.setGrplocalname(properelement.attributeValue("GRPLOCALNAME"));

		// QUERYTYPE and SHOWTYPE stay text here; EntityVOImpl later parses them as integers, so
		// they must be numeric or absent.
		prop.setQuerytype(properelement.attributeValue("QUERYTYPE"));
		prop.setShowtype(properelement.attributeValue("SHOWTYPE"));
		prop.setProplength(properelement.attributeValue("PROPERTYLENGTH"));
		prop.setOrderseq(properelement.attributeValue("ORDERSEQ"));
		prop.setRefentity(properelement.attributeValue("REFENTITY"));
		prop.setRefproperty(properelement.attributeValue("REFPROPERTY"));
		prop.setCheckrule(properelement.attributeValue("CHECKRULE"));
		//处理字典的过滤条件
		prop.setDictfilter(properelement.attributeValue("DICTFILTER"));
		//处理子表的操作
		prop.setRelsubentt(properelement.attributeValue("RELSUBENTT"));
		// A missing DICTREADONLY defaults to empty; other attributes pass through as read,
		// possibly null.
		prop.setDictreadonly(properelement.attributeValue("DICTREADONLY")==null?"":properelement.attributeValue("DICTREADONLY"));
		// Flags are true only for the text 1, and ISPK, ISLOGICPK, VISIABLE, EDITABLE and NULLABLE
		// must all be present.
		boolean ispk=properelement.attributeValue("ISPK").equals("1");
		boolean islogicpk=properelement.attributeValue("ISLOGICPK").equals("1");
		boolean visible=properelement.attributeValue("VISIABLE").equals("1");
		boolean editable=properelement.attributeValue("EDITABLE").equals("1");
		// EDITABLE 2 gives editable false and this flag true; EDITABLE 1 gives editable true and
		// this flag false.
		boolean modifynoteditable=properelement.attributeValue("EDITABLE").equals("2");
		boolean isnullable=properelement.attributeValue("NULLABLE").equals("1");
		prop.setPk(ispk);
		prop.setLogicpk(islogicpk);
		prop.setVisible(visible);
		prop.setEditable(editable);
		prop.setModifyeditable(modifynoteditable);
		prop.setIsnullable(isnullable);
		return prop;
	}
}
