/*
 * Declares a tree node with two names, an id, an event string, a parent link, child nodes and a
 * list of attached operations. Children and operations are added one at a time and read back
 * through an Iterator or a List.
 */
package com.valrarix.xml.treeview.inter;

import com.valrarix.xml.treeview.impl.TreeElementImpl;

import java.util.Iterator;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * @Description tree node Object
 */
public interface TreeElementInf {
	/**
	 * Fields in an interface are implicitly static, so every implementing class shares this one
	 * logger.
	 */
	static Logger log = Logger
			.getLogger(TreeElementInf.class);

	public static final String ENTTNAME = "ENTITYNAME";
	public static final String ENTTCHNNAME = "BUSSHINT";
	public static final String ELEMENTID = "OID";
	public static final String ENABLETYPE = "ENABLETYPE";
	public static final String EVENT = "EVENT";

	public String getNodeEnttName();

	public String getChnNodeEnttName();

	public boolean hasSubElement();

	/**
	 * The Iterator is raw, so callers must cast each child they read.
	 */
	public Iterator getChildrenElements();

	public String getID();

	public void addchild(TreeElementInf child);

	public TreeElementInf getParentTreeElement();

	/**
	 * The setter takes the concrete TreeElementImpl, although the getter returns the interface, so
	 * only that class can be set as a parent.
	 */
	public void setParentTreeElement(TreeElementImpl treeElementImpl);

	public List getOperate();

	public void addOperate(ElementOperateInt operate);

	public String getElementEvent();

}
