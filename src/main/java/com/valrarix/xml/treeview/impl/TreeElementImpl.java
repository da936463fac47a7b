/*
 * Wraps one BUSSNODE dom4j element and reads its id, display name, entity name and event
 * attributes from it on demand. It also holds the child nodes and operations attached while the
 * tree is built. addchild links both ways by setting the child's parent, so the tree can be walked
 * both up and down.
 */
package com.valrarix.xml.treeview.impl;

import com.valrarix.xml.treeview.inter.ElementOperateInt;
import com.valrarix.xml.treeview.inter.TreeElementInf;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.dom4j.Element;

public class TreeElementImpl implements TreeElementInf {
	private Element _element;

	private TreeElementImpl _parentTreeElement = null;

	/**
	 * Returned directly by getOperate, so a caller that changes the list changes this node.
	 */
	private List<ElementOperateInt> _operates = new ArrayList<ElementOperateInt>();

	private List<TreeElementInf> _childrenelemets = new ArrayList<TreeElementInf>();

	private TreeElementImpl(Element element) {
		_element = element;
	}

	public static TreeElementImpl newInstance(Element element) {
		return new TreeElementImpl(element);
	}

	public Iterator<TreeElementInf> getChildrenElements() {

		return _childrenelemets.iterator();
	}

	public String getChnNodeEnttName() {

		return _element.attributeValue("BUSSHINT");
	}

	public String getID() {

		return _element.attributeValue("OID");
	}

	public String getNodeEnttName() {

		return _element.attributeValue("ENTITYNAME");
	}

	/**
	 * True only after at least one addchild call; XML children count only once attached, so a node
	 * whose children were all pruned renders as a leaf.
	 */
	public boolean hasSubElement() {
		if (_childrenelemets.size() > 0)
			return true;

		return false;
	}

	public void set_element(Element _element) {
		this._element = _element;
	}

	public void addchild(TreeElementInf childemt) {
		_childrenelemets.add(childemt);
		// Sets the back link to this node, which is what getParentTreeElement later returns on the
		// child.
		childemt.setParentTreeElement(this);
	}

	public TreeElementInf getParentTreeElement() {

		return _parentTreeElement;
	}

	public void setParentTreeElement(TreeElementImpl parentTreeElement) {
		_parentTreeElement = parentTreeElement;
	}

	public List<ElementOperateInt> getOperate() {

		return _operates;
	}

	public void addOperate(ElementOperateInt opelemnt) {
		_operates.add(opelemnt);

	}

	public String getElementEvent() {
		return _element.attributeValue("EVENT");
	}
}
