/*
 * Caches dictionaries by a lower-cased, trimmed name in one static synchronized map, and builds
 * any missing one from the rows returned by the shared PureDictDao. That DAO is set through
 * DictLocator.getInstance, so getInstance must be called before the first lookup. Plain, multi and
 * tree requests all share this cache, and a tree request also runs iniTreeDictStruct on the
 * dictionary it returns. The remove methods only drop cache entries, so the next request reloads
 * that dictionary from the DAO.
 */
package com.valrarix.dict.puredict;

import com.valrarix.dict.DictType;
import com.valrarix.dict.dictionary.DictionaryImpl;
import com.valrarix.dict.dictionary.DictionayInter;
import com.valrarix.dict.item.DictItemImpl;
import com.valrarix.dict.item.DictItemInter;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DictFactory extends DictLocator {

	/**
	 * Shared by every instance; keys are normalized, so "Region " and "region" both land on
	 * "region".
	 */
	private final static Map dictionariesMaps = Collections.synchronizedMap(new HashMap()); // 字典存储的对象
																// key=DictName
																// DicString

	Object loadlock = new Object();

	@Override
	public DictionayInter getDictionary(String dictName, String dicStruct) {
		DictionayInter dictinterf = null;
		// Each branch compares against a DictType constant; if none matches, the result stays
		// null, and a null dicStruct throws NullPointerException.
		if (dicStruct.equals(DictType.COMMON_DICT)) {
			dictinterf = getcommDict(dictName);
		}
		if (dicStruct.equals(DictType.MULTI_LAYER)) {
			dictinterf = getTreeDict(dictName);
		}
		if (dicStruct.equals(DictType.MULTI_DICT)) {
			dictinterf = getmultiDict(dictName);
		}
		return dictinterf;
	}

	@Override
	public DictionayInter getDictionary(String dictName) {
		return getcommDict(dictName);
	}

	@Override
	public DictionayInter getTreeDictionary(String dictName) {
		return getTreeDict(dictName);
	}

	private DictionayInter getcommDict(String dictName) {
		String idictname = dictName.toLowerCase().trim();
		DictionayInter dict = (DictionayInter) dictionariesMaps.get(idictname);
		if (dict != null) {
			return dict;
		}
		dict = new DictionaryImpl(dictName, DictType.COMMON_DICT);
		// Loading the rows and storing the dictionary happen under loadlock; the cache probe above
		// does not.
		synchronized (loadlock) {
			List dictlst = _puredictdao.getDictcontent(dictName);
			for (int i = 0; i < dictlst.size(); i++) {
				Map dicit = (Map) dictlst.get(i);
				// dm and pid go through String.valueOf, so a numeric 12 becomes "12" and a missing
				// value becomes "null"; mc and py are cast, so they must be String or null.
				String dm = String.valueOf(dicit.get("dm"));
				String mc = (String) dicit.get("mc");
				String py = (String) dicit.get("py");
				String pid = String.valueOf(dicit.get("pid"));
				DictItemInter dictinterf = new DictItemImpl(dm, mc, py, pid);
				dict.addDictionaryItem(dictinterf);
			}
			dictionariesMaps.put(idictname, dict);
			return dict;
		}
	}

	private DictionayInter getmultiDict(String dictName) {
		return getcommDict(dictName);
	}

	private DictionayInter getTreeDict(String dictName) {
		String idictname = dictName.toLowerCase().trim();
		DictionayInter dict = (DictionayInter) dictionariesMaps.get(idictname);
		if (dict != null) {
			// A dictionary first cached by a plain request is reused here too, and gets its tree
			// structure built on this call.
			dict.iniTreeDictStruct();
			return dict;
		}
		dict = new DictionaryImpl(dictName, DictType.MULTI_LAYER);
		synchronized (loadlock) {
			List dictlst = _puredictdao.getDictcontent(dictName);
			for (int i = 0; i < dictlst.size(); i++) {
				Map dicit = (Map) dictlst.get(i);
				String dm = String.valueOf(dicit.get("dm"));
				String mc = (String) dicit.get("mc");
				String py = (String) dicit.get("py");
				String pid = String.valueOf(dicit.get("pid"));
				DictItemInter dictinterf = new DictItemImpl(dm, mc, py, pid);
				dict.addDictionaryItem(dictinterf);
			}
			// Runs after every item has been added, so the tree is built from the full list.
			dict.iniTreeDictStruct();
			dictionariesMaps.put(idictname, dict);
			return dict;
		}
	}

	@Override
	public void removeDictionary(String dictName) {
		String idictname = dictName.toLowerCase().trim();
		dictionariesMaps.remove(idictname);
	}

	@Override
	public void removeAllDictionary() {
		dictionariesMaps.clear();
	}

	@Override
	public void setDictContentlst(List dictlst) {
	}

}
