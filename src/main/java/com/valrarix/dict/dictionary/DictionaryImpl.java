/*
 * Holds a dictionary's items in a map keyed by code (DM), so adding an item with an existing code
 * replaces the earlier one. Listing methods copy the map values and sort them by code through the
 * items' compareTo, and search methods match by prefix or by an exact code list. iniTreeDictStruct
 * links each item to the item whose code equals its PID and collects parentless items as roots,
 * once per instance.
 */
package com.valrarix.dict.dictionary;

import com.valrarix.dict.DictType;
import com.valrarix.dict.item.DictItemInter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class DictionaryImpl implements DictionayInter {

	private boolean _istreeinied; // 字典是否已初始化成树型结构

	private String _dictname;

	private String _dictstruct = DictType.COMMON_DICT;

	/**
	 * getCount is the size of this map, so items sharing a code count once.
	 */
	private Map _dictItemMap = new HashMap();

	private DictItemInter _rootdictitem; // 字典 项可能是树

	/**
	 * Empty until iniTreeDictStruct runs; afterwards it holds the items whose PID is null or
	 * matches no code.
	 */
	private List _dictlistitems = new ArrayList();

	public DictionaryImpl(String dictname, String dictstruct) {
		this._dictname = dictname;
		this._dictstruct = dictstruct;
	}

	public DictionaryImpl(String dictname) {
		this._dictname = dictname;
	}

	@Override
	public int getCount() {
		return _dictItemMap.size();
	}

	@Override
	public String getDictName() {
		return _dictname;
	}

	@Override
	public String getDictStruct() {
		return _dictstruct;
	}

	@Override
	public DictItemInter getItem(String itemCode) {
		return (DictItemInter) _dictItemMap.get(itemCode);
	}

	@Override
	public Iterator getItems() {
		if (_dictItemMap.isEmpty()) {
			return new ArrayList(0).iterator();
		}
		List dictlst = new ArrayList(_dictItemMap.values());
		try {
			// A sort failure is printed and the unsorted copy is returned.
			Collections.sort(dictlst);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return dictlst.iterator();
	}

	@Override
	public Iterator getItems(String qrycon) {
		if (_dictItemMap.isEmpty()) {
			return new ArrayList(0).iterator();
		}
		List list = new ArrayList(_dictItemMap.values());
		Iterator ir = list.iterator();
		List resultList = new ArrayList();
		// qrycon must not be null. An item matches if its MC starts with the lowered query, or its
		// lowered DM or PY does; for example, "ab" matches code "AB01".
		qrycon = qrycon.toLowerCase().trim();
		while (ir.hasNext()) {
			// 字典项
			DictItemInter dicItem = (DictItemInter) ir.next();
			if (dicItem.getMC().startsWith(qrycon) || dicItem.getDM().toLowerCase().startsWith(qrycon.toLowerCase())
					|| dicItem.getPY().toLowerCase().startsWith(qrycon.toLowerCase())) {
				resultList.add(dicItem);
			}
		}
		Collections.sort(resultList);
		return resultList.iterator();
	}

	@Override
	public Iterator getItems(String qrycon, String filter) {
		return getItems(qrycon);
	}

	@Override
	public Iterator getfiterItems(String filter) {
		// Expects a filter such as "dm:01|02": the text between the first and second colons, split
		// on '|', becomes the codes ["01","02"]. A filter with no colon throws.
		return getItems(filter.split("[:]")[1].split("[|]"));
	}

	@Override
	public void addDictionaryItem(DictItemInter dictitem) {
		_dictItemMap.put(dictitem.getDM(), dictitem);
	}

	@Override
	public String getLocalName() {
		return null;
	}

	@Override
	public String getGlobleName() {
		return _dictname;
	}

	@Override
	public DictItemInter getRootItem() {
		return _rootdictitem;
	}

	public void setrootitem(DictItemInter dictitem) {
		this._rootdictitem = dictitem;
	}

	@Override
	public synchronized void iniTreeDictStruct() {
		// The flag makes repeat calls, such as every cached tree lookup in DictFactory, return
		// without adding the children twice.
		if (this._istreeinied) {
			return;
		}
		Iterator dictitr = _dictItemMap.keySet().iterator();
		while (dictitr.hasNext()) {
			String key = (String) dictitr.next();
			DictItemInter dictitem = (DictItemInter) _dictItemMap.get(key);
			// 根目录
			if (dictitem.getPID() == null) {
				_dictlistitems.add(dictitem);
				continue;
			}
			// The parent lookup scans every item, so building the tree takes time quadratic in the
			// item count.
			DictItemInter pardictitem = getpardictitem(dictitem.getPID());

			if (pardictitem != null) {
				// 当做子目录
				pardictitem.addchilddictitems(dictitem);
				// 已成树结构
				dictitem.setParentdictitem(pardictitem);

			} else {// 处于非法状态
					// 未找到父节点，做为节点可能看做根节点
				_dictlistitems.add(dictitem);
			}
		}
		this._istreeinied = true;

	}

	private DictItemInter getpardictitem(String pid) {
		Iterator dictitr = _dictItemMap.keySet().iterator();
		while (dictitr.hasNext()) {
			String key = (String) dictitr.next();
			DictItemInter dictitem = (DictItemInter) _dictItemMap.get(key);
			if (pid.equals(dictitem.getDM())) {
				return dictitem;
			}
		}
		return null;
	}

	@Override
	public List getRootDictitems() {
		return _dictlistitems;
	}

	/**
	 * 返回代码在 codes 中的字典项
	 */
	public Iterator getItems(String codes[]) {

		if (_dictItemMap.isEmpty()) {
			return new ArrayList(0).iterator();
		}
		List retlst = new ArrayList();

		List dictlst = new ArrayList(_dictItemMap.values());
		// Each item is added at most once because of the break, even when its code appears twice
		// in codes.
		for (int i = 0; i < dictlst.size(); i++) {
			DictItemInter item = (DictItemInter) dictlst.get(i);
			for (int j = 0; j < codes.length; j++) {
				if (item.getDM().equals(codes[j])) {
					retlst.add(item);
					break;
				}
			}
		}
		try {
			Collections.sort(retlst);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return retlst.iterator();
	}

	public List getItemlst() {
		if (_dictItemMap.isEmpty()) {
			return new ArrayList();
		}
		List dictlst = new ArrayList(_dictItemMap.values());
		try {
			Collections.sort(dictlst);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return dictlst;
	}
}
