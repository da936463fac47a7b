/*
 * Holds one process-wide dom4j root for the business tree config file, loaded through ConfigsTools
 * when the class initialises, and loaded again on request or whenever it is found null.
 */
package com.valrarix.xml.treeview;

import com.valrarix.util.xmlload.ConfigsTools;

import org.dom4j.Node;

public class BussTreeLoader {	
	private static Node _rootnode;	
	private static final String filenames="configfiles/businesstree/busstree.xml";
	static {
		init();
	}
	
	private static void init(){
		
		_rootnode=ConfigsTools.load(filenames);
		
	}
	/**
	 * 重新加载业务树配置文件
	 */
	public static void reloadtreeconfig(){
		init();
	}
	
	public static Node getRootTree(){
		if(_rootnode==null)
			init();
		return _rootnode;
	}
}
