/*
 * String codes for dictionary structures, compared with equals by DictFactory.getDictionary.
 */
package com.valrarix.dict;

public interface DictType {
	public static final String COMMON_DICT = "0";

	public static final String MULTI_DICT = "1";

	public static final String MULTI_LAYER = "3";

}
