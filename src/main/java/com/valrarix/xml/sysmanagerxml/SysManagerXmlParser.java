/*
 * Reads the BUSSNODE elements under the root supplied by SysManagerXmlLoader and wraps them as
 * tree elements, or wraps one node's OPERATE children as operations. Each lookup runs selectNodes
 * again on the current root and builds new wrappers, so results reflect a reload. Nodes are
 * matched by comparing the wrapper's getID with the requested id, and the first match wins.
 */
package com.valrarix.xml.sysmanagerxml;

import com.valrarix.xml.treeview.impl.ElementOperate;
import com.valrarix.xml.treeview.impl.TreeElementImpl;
import com.valrarix.xml.treeview.inter.ElementOperateInt;
import com.valrarix.xml.treeview.inter.TreeElementInf;

import java.util.ArrayList;
import java.util.List;

import org.dom4j.Element;

/**
 * 
 * <p>
 * Title: 集成管理平台的可配置的XML文件信息解析器
 * </p>
 */
public class SysManagerXmlParser {
	private static final SysManagerXmlParser _instance = new SysManagerXmlParser();

	public static SysManagerXmlParser getInstance() {
		return _instance;
	}

	private SysManagerXmlParser() {
	}

	/**
	 * The id must name an existing business node; otherwise manaele is null and the call to
	 * selectNodes throws NullPointerException.
	 */
	public List<ElementOperateInt> getOPerates(String nodeid) {
		Element manaele = this.getsysNodebyOid(nodeid);
		List retlst = new ArrayList<ElementOperateInt>();
		List operate = manaele.selectNodes("OPERATE");
		for (int i = 0; i < operate.size(); i++) {
			Element emt = (Element) operate.get(i);
			ElementOperateInt oper = ElementOperate.newInstance(emt);
			retlst.add(oper);
		}
		return retlst;

	}

	public List getRootRight() {
		List retlst = new ArrayList();
		List treelem = SysManagerXmlLoader.getRootXml().selectNodes("BUSSNODE");
		for (int i = 0; i < treelem.size(); i++) {
			Element emt = (Element) treelem.get(i);
			TreeElementInf element = TreeElementImpl.newInstance(emt);
			retlst.add(element);
		}
		return retlst;
	}

	/**
	 * Keeps every business node whose id equals syspowertype, so duplicate ids all appear in the
	 * result, and an unmatched value gives an empty list.
	 */
	public List getRootRight(String syspowertype) {
		List retlst = new ArrayList();
		List treelem = SysManagerXmlLoader.getRootXml().selectNodes("BUSSNODE");
		for (int i = 0; i < treelem.size(); i++) {
			Element emt = (Element) treelem.get(i);
			TreeElementInf element = TreeElementImpl.newInstance(emt);
			if (element.getID().equals(syspowertype)) {
				retlst.add(element);
			}
		}
		return retlst;
	}

	public TreeElementInf getRootsyspower(String nodeid) {
		List treelem = SysManagerXmlLoader.getRootXml().selectNodes("BUSSNODE");
		for (int i = 0; i < treelem.size(); i++) {
			Element emt = (Element) treelem.get(i);
			TreeElementInf element = TreeElementImpl.newInstance(emt);
			if (element.getID().equals(nodeid)) {
				return element;
			}
		}
		return null;

	}

	/**
	 * Runs the same search as getRootsyspower but returns the raw dom4j element, so callers can
	 * select that element's children.
	 */
	private Element getsysNodebyOid(String nodeid) {
		List treelem = SysManagerXmlLoader.getRootXml().selectNodes("BUSSNODE");
		for (int i = 0; i < treelem.size(); i++) {
			Element emt = (Element) treelem.get(i);
			TreeElementInf element = TreeElementImpl.newInstance(emt);
			if (element.getID().equals(nodeid)) {
				return emt;
			}
		}
		return null;
	}

	/**
	 * 得到业务节点的操作集合类型
	 * 
	 * @param bussnodeid
	 * @param busspower
	 * @return
	 */
	public List getOperatelist(String bussnodeid, String busspower) {
		Element manaele = this.getsysNodebyOid(bussnodeid);
		List<ElementOperateInt> retlist = new ArrayList<ElementOperateInt>();
		List operate = manaele.selectNodes("OPERATE");
		for (int i = 0; i < operate.size(); i++) {
			Element emt = (Element) operate.get(i);
			ElementOperateInt oper = ElementOperate.newInstance(emt);
			// Keeps an operation only if busspower contains a colon followed by its id. For
			// example, ":add:del" keeps the ids "add" and "del". Because the match is by
			// substring, ":addx" also keeps "add".
			if (busspower.indexOf(":" + oper.getOPerateID()) >= 0) {
				retlist.add(oper);
			}
		}
		return retlist;
	}
}
