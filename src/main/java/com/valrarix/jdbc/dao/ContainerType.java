/*
 * Reads container settings from an XML resource loaded once in a static initializer. It answers
 * the container type and the data-source JNDI name from attributes of the CONTAINERTYPE element,
 * and falls back to the constants when an attribute is absent.
 */
package com.valrarix.jdbc.dao;

import com.valrarix.util.xmlload.ConfigsTools;

import org.dom4j.Element;
import org.dom4j.Node;

public class ContainerType {
  public  final static String CONTAINER_TYPE = "CONTAINERTYPE_TYPE" ; //容器类型属性名
  public  final static String CONTAINER_JNDINAME = "CONTAINER_JNDINAME" ; //数据源 jndi属性名
  
  public  final static String DEFAULT_CONTAINER_JNDI = "jndi/hrsys" ; //hrsys 数据源 jndi常量
  public  final static String DEFAULT_CONTAINER_TYPE = "weblogic" ;
  private static Node _rootnode ;//containertype.xml配置文档的根节点
  private  final static String containtypexml= "com/valrarix/jdbc/dao/containertype.xml";
  static {
  	getRootconfgfile();
  }

  /**
  * 读入配置文件。
  */
 private static void getRootconfgfile(){
  _rootnode =ConfigsTools.load(containtypexml,true);
 }
 
 public static  String getContainerType(){
 	// The CONTAINERTYPE element must exist; otherwise the cast yields null and attributeValue
 	// throws NullPointerException.
 	Element conaintertypenode = (Element) _rootnode.selectSingleNode("CONTAINERTYPE");//选择CONTAINERTYPE这个节点
 	String containertype = conaintertypenode.attributeValue(CONTAINER_TYPE);//获取配置文件的类型信息
 	// Only a missing attribute triggers the default; an empty attribute value is returned as it
 	// is.
 	if(containertype==null ){
 	  containertype= DEFAULT_CONTAINER_TYPE;// 如果为空，则缺省值为weblogic
 	}
 	return containertype;
 }
 
 public static  String getJndiName(){
 	Element conaintertypenode = (Element) _rootnode.selectSingleNode("CONTAINERTYPE");//选择CONTAINERTYPE这个节点
 	String containerjndi = conaintertypenode.attributeValue(CONTAINER_JNDINAME);//获取配置文件的jndi信息
 	if(containerjndi==null ){
 	  containerjndi= DEFAULT_CONTAINER_JNDI;//如果为空,缺省的是jndi/hrsys
 	}
 	return containerjndi;
 }
  
}
