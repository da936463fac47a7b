package com.valrarix.dict.puredict;

import com.valrarix.dict.dictionary.DictionayInter;

import java.util.List;

/**
 * Holds one shared DictFactory. Each getInstance call replaces the dao for every caller, so a dao
 * must be passed in before the first dictionary load.
 */
public abstract class DictLocator {
	protected static PureDictDao _puredictdao;
	private static final DictLocator _dictlocator = new DictFactory();

	public static DictLocator getInstance(PureDictDao puredictdao) {
		_puredictdao = puredictdao;
		return _dictlocator;
	}

	/**
	 * 获取普通的字典。
	 * 
	 * @param dictName
	 *            字典名
	 * @return 字典
	 */
	public abstract DictionayInter getDictionary(String dictName);

	/**
	 * 获取字典树类型，
	 * 
	 * @param dictName
	 *            字典名称
	 * @return 字典
	 */
	public abstract DictionayInter getTreeDictionary(String dictName);

	/**
	 * 指定明确的字典结构进行返回，比如getDictionary(String dictName,"0") 表示返回的普通字典 或 getDictionary(String
	 * dictName,"3") 表示返回的是树字典
	 * 
	 * @param dictName
	 *            字典名称
	 * @param dicStruct
	 *            普通字典用0 字典树用3 多功能字典用1
	 * @return 返回的字典对象
	 */
	public abstract DictionayInter getDictionary(String dictName,
			String dicStruct);

	/**
	 * 删除字典
	 * 
	 * @param dictName
	 *            要删除的字典名称
	 */
	public abstract void removeDictionary(String dictName);

	/**
	 * 删除所有字典内容
	 */
	public abstract void removeAllDictionary();

	public abstract void setDictContentlst(List dictlst);

}
