package com.valrarix.dict.dictionary;

import com.valrarix.dict.item.DictItemInter;
import com.valrarix.viewvo.Naming;
import com.valrarix.viewvo.ValueObject;

import java.util.Iterator;
import java.util.List;

/**
 * 收集所有已知的字典项
 * 
 * 
 */
public interface DictionayInter extends ValueObject, Naming {
	/**
	 * 字典名称
	 * 
	 * @return
	 */
	public String getDictName();

	/**
	 * One of the DictType constants.
	 */
	public String getDictStruct();

	/**
	 * 获取字典的字典项 通过key
	 * 
	 * @param itemCode
	 * @return
	 */
	public DictItemInter getItem(String itemCode);

	/**
	 * 获得字典的所有字典项
	 * 
	 * @return
	 */
	public Iterator getItems();

	/**
	 * 获得字典的所有字典项
	 * 
	 * @return
	 */
	public List getItemlst();

	/**
	 * 获取字典的所有字典项 增加字典项过过滤功能
	 * 
	 * @param qrycon
	 *            ：查询条件
	 * @return
	 */
	public Iterator getItems(String qrycon);

	/**
	 * 返回代码在 codes 中的字典项
	 * 
	 * @param codes
	 * @return
	 */
	public Iterator getItems(final String codes[]);

	/**
	 * 获取字典的字典项，按查询条件及过滤器过滤
	 * 
	 * @param qrycon
	 * @param filter
	 * @return
	 */
	public Iterator getItems(String qrycon, String filter);

	/**
	 * 带过滤器
	 * 
	 * @param filter
	 * @return
	 */

	public Iterator getfiterItems(String filter);

	/**
	 * 取字典的字典项数
	 * 
	 * @return 数量
	 */
	public int getCount();

	/**
	 * 加入字典项
	 * 
	 * @param dictitem
	 */
	public void addDictionaryItem(DictItemInter dictitem);

	/**
	 * Set only through setrootitem on DictionaryImpl. Otherwise it is null.
	 */
	DictItemInter getRootItem();

	/**
	 * Items without a resolvable parent. Filled only by iniTreeDictStruct.
	 */
	public List getRootDictitems();

	/**
	 * Links each item to the item whose DM equals its PID. Only the first call links items.
	 */
	public void iniTreeDictStruct();

}
