/*
 * Declares a tree that exposes its root node, keeps a current node that is set either directly or
 * by an id string, and looks nodes up by id.
 */
package com.valrarix.xml.treeview.inter;

public interface BusinessTreeInter {

	public static final String BUSINESSNODE = "BUSSNODE";
	public static final String OPERATENODE = "OPERATE";

	public TreeElementInf getRootTreeElement();

	public TreeElementInf getCurrentTreeElement();

	public void setCurrentTreeElement(TreeElementInf nowEentity);

	public void SetCurrentTreeElebyid(String id);

	public TreeElementInf gettreeElementbyywid(String id);

}
