/*
 * Caches the root node of one menu configuration file in a static field. The file is loaded when
 * the class initializes, loaded again on reloadsysconfig, and loaded lazily whenever the cached
 * node is null.
 */
package com.valrarix.xml.sysmanagerxml;

import com.valrarix.util.xmlload.ConfigsTools;

import org.dom4j.Node;

/**
 * 装载集成管理平台可配置的XML文件
 */
public class SysManagerXmlLoader {
	private static Node _rootnode;

	private final static String filenames = "configfiles/businesstree/sys_menu.xml";

	static {
		init();
	}

	private static void init() {
		_rootnode = ConfigsTools.load(filenames);
	}

	public static void reloadsysconfig() {
		init();
	}

	public static Node getRootXml() {
		if (_rootnode == null) {
			init();
		}
		return _rootnode;
	}

}
