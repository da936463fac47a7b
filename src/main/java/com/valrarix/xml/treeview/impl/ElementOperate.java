/*
 * Wraps one OPERATE dom4j element and reads its attributes afresh on each call: OID as the id,
 * HINT, SCRIPT and ENABLETYPE. A missing attribute comes back as null from dom4j's attributeValue.
 */
package com.valrarix.xml.treeview.impl;

import com.valrarix.xml.treeview.inter.ElementOperateInt;

import org.apache.log4j.Logger;
import org.dom4j.Element;

public class ElementOperate implements ElementOperateInt {
	Logger log = Logger.getLogger(ElementOperate.class);
	Element _opelemnt = null;

	private ElementOperate(Element opelemnt) {
		_opelemnt = opelemnt;

	}

	public static ElementOperate newInstance(Element opelemnt) {
		return new ElementOperate(opelemnt);
	}

	public String getEnabletype() {
		return _opelemnt.attributeValue("ENABLETYPE");
	}

	public String getOPerateID() {

		return _opelemnt.attributeValue("OID");
	}

	public String getOperatehint() {
		return _opelemnt.attributeValue("HINT");
	}

	public String getOperate() {
		return _opelemnt.attributeValue("SCRIPT");
	}
}
