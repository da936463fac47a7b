package com.valrarix.dict;

import com.valrarix.dict.dictionary.DictionayInter;

import java.util.List;

public abstract class DictLocator {
	/**
	 * Created once during class initialization. getInstance always returns this same DictFactory.
	 */
	private static final DictLocator _dictlocator = new DictFactory();

	public static DictLocator getInstance() {
		return _dictlocator;
	}

	/**
	 * Locates the named DictionayInter instance.
	 * 
	 * @param dictName
	 *            name of the dictionary
	 * 
	 * @return the dictionary.
	 */
	public abstract DictionayInter getDictionary(String dictName);

	/**
	 * Locates the named DictionayInter instance as a tree.
	 * 
	 * @param dictName
	 *            name of the dictionary
	 * 
	 * @return the dictionary.
	 */
	public abstract DictionayInter getTreeDictionary(String dictName);

	/**
	 * Locates the named DictionayInter instance.
	 * 
	 * @param dictName
	 *            name of the dictionary.
	 * @param dicStruct
	 *            structure of the dictionary
	 * 
	 * @return the dictionary.
	 */
	public abstract DictionayInter getDictionary(String dictName, String dicStruct);

	/**
	 * Removes the specified DictionayInter from the cache.
	 * 
	 * @param dictName
	 *            name of key to use when dict was cached.
	 */
	public abstract void removeDictionary(String dictName);

	/**
	 * Removes all cached DictionayInters from the cache.
	 */
	public abstract void removeAllDictionary();

	/**
	 * Declared for subclasses. The value cached by DictFactory is not affected by this method.
	 */
	public abstract void setDictContentlst(List dictlst);

}
