/*
 * Static helpers that load XML in two ways: from resources or files through FileLoader, or from an
 * in-memory string through a SAXReader with external entities and external DTD loading switched
 * off. The load variants catch every exception, log it and return null, so callers must check the
 * result rather than expect an exception. The string parsers instead log a DocumentException and
 * rethrow it.
 */
package com.valrarix.util.xmlload;

import java.io.StringReader;

import org.apache.log4j.Logger;
import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.Element;
import org.dom4j.Node;
import org.dom4j.io.SAXReader;
import org.xml.sax.SAXException;

public class ConfigsTools {
	private static final Logger log = Logger.getLogger(ConfigsTools.class);
	public  static Node load(String [] fpath){
		Node rootnode =  null;
		try{
		  // Paths are tried in order and the first one that yields a root element wins; later
		  // paths are not opened.
		  for(int i = 0;i < fpath.length;i++){
			  rootnode = new FileLoader().loadXml(fpath[i]);
			  if(rootnode != null)
			  	break;
		  }
		  // Thrown only to reach the catch below, which logs it; the method still returns null.
		  if(rootnode == null)
			  	throw new NullPointerException("Config file not find!");
		}catch(Exception ex){
			log.error("Load ConfigFiles error:"+ex.toString());
		}
		
		return  rootnode; 
	}
	
	public  static Node load(String fpath){
		Node rootnode =  null;
		try{
		    rootnode = new FileLoader().loadXml(fpath);
		    if(rootnode == null)
				throw new NullPointerException("Config file"+fpath+" not find!");
		}catch(Exception ex){
			log.error("Load ConfigFiles error:"+ex.toString());
		}
		return  rootnode; 
	}
	
	public  static Node load(String fpath,boolean frompackage){
		Node rootnode =  null;
		try{
		    // frompackage true reads from the class path, false from the file system.
		    rootnode = new FileLoader(frompackage).loadXml(fpath);
		    if(rootnode == null)
				throw new NullPointerException("Config file"+fpath+" not find!");
		}catch(Exception ex){
			log.error("Load ConfigFiles error:"+ex.toString());
		}
		return  rootnode; 
	}
	
	/**
	 * @功能描述:<br>
	 * 得到 指定数据的类型 的数据
	 */
	public static Object changeValueByType(String pvalue,String ptype){
		if(ptype == null)
			return  pvalue;
		// Only the type boolean, in any case, is converted: "TRUE" gives true, and any other
		// value, null included, gives false. Every other type returns the string unchanged.
		if("boolean".equalsIgnoreCase(ptype) ){
			if("true".equalsIgnoreCase(pvalue))
					return new Boolean(true);
				else
					return new Boolean(false);
		}else
			return pvalue;
	}

	// parses the text with external entities and external DTDs switched off
	private static Document parseText(String xmlstr) throws DocumentException {
		SAXReader reader = new SAXReader();
		try {
			reader.setFeature("http://xml.org/sax/features/external-general-entities", false);
			reader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			reader.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
		} catch (SAXException e) {
			// If the reader rejects a feature, the error is logged and parsing still goes ahead
			// with that feature at its default.
			log.error(e.toString(),e);
		}
		return reader.read(new StringReader(xmlstr));
	}

	public static Node loadfromxml(String xmlstr)  throws DocumentException {
		Document document = null;
		try {
			document = parseText( xmlstr );
		} catch (DocumentException e) {
			log.error(e.toString(),e);
			throw e;
		}
		Element root = document.getRootElement();
		// Returns the owning Document, typed as Node, so absolute XPath queries run from the
		// document root.
		return root.getDocument();
	}
	public static Document loadfromxmltodoc(String xmlstr)  throws DocumentException {
		Document document = null;
		try {
			document = parseText( xmlstr );
		} catch (DocumentException e) {
			log.error(e.toString(),e);
			throw e;
		}
		return document;
	}
	
	public  static Document loadclassfromxmltodoc(String  xmlpath) throws DocumentException {
		Document doc = null;
		try{
		    // This always reads from the class path, because the no-argument FileLoader keeps that
		    // default. Any failure is logged and null is returned, even though a DocumentException
		    // is declared.
		    doc = new FileLoader().loadXmltodoc(xmlpath);
		    if(doc == null)
				throw new NullPointerException("Config file"+xmlpath+" not find!");
		}catch(Exception ex){
			log.error("Load ConfigFiles error:"+ex.toString());
		}
		return doc; 
	}
}
