/*
 * Describes one operation attached to a tree node, with an id, a hint, an enable type and the
 * operation text, each read through a getter.
 */
package com.valrarix.xml.treeview.inter;

/**
 * @Description Object for tree node operate
 * 
 */

public interface ElementOperateInt {

	public static final String OPID = "OID";
	public static final String HINT = "HINT";
	public static final String ENABLETYPE = "ENABLETYPE";
	/**
	 * The key for the operation text is SCRIPT, not OPERATE.
	 */
	public static final String OPERATE = "SCRIPT";

	public String getOPerateID();

	public String getOperatehint();

	public String getEnabletype();

	public String getOperate();

}
