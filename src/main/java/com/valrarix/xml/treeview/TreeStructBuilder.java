/*
 * Parses a right string once, at construction, into a map from business id to RightTreeStruct. It
 * then answers whether an id is granted and which operation ids go with it.
 */
package com.valrarix.xml.treeview;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Logger;

public class TreeStructBuilder {
	private static Logger _log = Logger.getLogger(TreeStructBuilder.class);

	private Map rightmap = new HashMap();
	private String _rightstr;

	public TreeStructBuilder(String rightstr) {
		_rightstr = rightstr;
		init();
	}

	private RightTreeStruct getRighttreestrut(String bussid) {
		return (RightTreeStruct) rightmap.get(bussid);
	}

	private void init() {
		// A null or empty right string falls back to the fixed default id below, which grants that
		// single node with no operations.
		if ((_rightstr == null) || (_rightstr.equals(""))) {
			_log
					.info("there no found the right string when initial the user bussinestree we will give the default root right ");

			_rightstr = "YW0100000000";
		}

		// format: bussid[:opid...]|bussid[:opid...]|...
		String[] businesses = this._rightstr.split("[|]");
		for (int i = 0; i < businesses.length; i++) {
			String[] bussdetails = businesses[i].split("[:]");
			String bussid = bussdetails[0];
			RightTreeStruct treestruct = new RightTreeStruct(bussid);
			if (bussdetails.length > 1) {
				for (int j = 1; j < bussdetails.length; j++) {
					treestruct.addoperatid(bussdetails[j]);
				}
			}
			this.rightmap.put(bussid, treestruct);
		}
	}

	public String getrightElementname(String bussid) {
		RightTreeStruct treestuc = getRighttreestrut(bussid);
		return treestuc == null ? null : treestuc.getbussid();
	}

	public Set getrightElementopSet(String bussid) {
		RightTreeStruct treestuc = getRighttreestrut(bussid);
		// A fresh empty set for unknown ids lets callers test membership without a null check.
		return treestuc == null ? new HashSet() : treestuc.getoperatSet();
	}
}
