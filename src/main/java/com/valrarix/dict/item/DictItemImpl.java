/*
 * One dictionary entry holding a code, a name, a PY value and a parent code, plus the child and
 * parent links that DictionaryImpl fills when it builds a tree. The setters change fields in
 * place; changing the code does not re-key a dictionary map that already holds the item.
 */
package com.valrarix.dict.item;

import java.util.ArrayList;
import java.util.List;

public class DictItemImpl implements DictItemInter, Comparable {

	private String _dm;// key

	private String _mc;

	private String _py;

	private String _pid;// 父字典项的主键
	// 当作为树形字典项时
	private List _childdictitems = new ArrayList();

	private DictItemInter parentdictitem;

	public DictItemImpl(String dm, String mc, String py, String pid) {

		this._dm = dm;
		this._mc = mc;
		this._py = py;
		this._pid = pid;

	}

	@Override
	public String getDM() {

		return _dm;
	}

	@Override
	public String getMC() {
		return _mc;
	}

	@Override
	public String getPID() {
		return _pid;
	}

	@Override
	public String getPY() {
		return _py;
	}

	/**
	 * @param dm
	 *            the dm to set
	 */
	public void set_dm(String dm) {
		this._dm = dm;
	}

	/**
	 * @param mc
	 *            the mc to set
	 */
	public void set_mc(String mc) {
		this._mc = mc;
	}

	/**
	 * @param pid
	 *            the pid to set
	 */
	public void set_pid(String pid) {
		this._pid = pid;
	}

	/**
	 * @param py
	 *            the py to set
	 */
	public void set_py(String py) {
		this._py = py;
	}

	@Override
	public int compareTo(Object ob) {
		// Orders by the code string, so "10" sorts before "9". Any argument that is not a
		// DictItemImpl compares as -1, and a null code throws.
		return ob instanceof DictItemImpl ? (_dm.compareTo(((DictItemImpl) ob)._dm)) : -1;
	}

	@Override
	public String getLocalName() {
		// Both naming methods return MC.
		return _mc;
	}

	@Override
	public String getGlobleName() {
		return _mc;
	}

	@Override
	public List get_childdictitems() {
		return _childdictitems;
	}

	@Override
	public void addchilddictitems(DictItemInter childdictitem) {
		_childdictitems.add(childdictitem);
	}

	@Override
	public DictItemInter getParentdictitem() {
		return parentdictitem;
	}

	@Override
	public void setParentdictitem(DictItemInter parentdictitem) {
		this.parentdictitem = parentdictitem;
	}
}
