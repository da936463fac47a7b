/*
 * Holds integer codes that implementing classes inherit: a small set for dictionary control kinds
 * and a larger set for property value kinds, which PropertyVOImpl stores as decimal strings.
 */
package com.valrarix.viewvo.property;

public interface PropertyType {
	public static final int DICT_TYPECOMBOX = 1;// 数据字典控件类型

	public static final int DICT_COMMDIALOG = 2;

	public static final int DICT_MULTIDIALOG = 3;

	/****************************************************************************
	 * 属性VO用到的常量
	 ****************************************************************************/
	public static final int ET_IMAGE = 0;// IMMAGE形式

	/**
	 * ET_TEXT is the fallback code when a property type is null or empty, in both setPropertytype
	 * and getintPropertytype.
	 */
	public static final int ET_TEXT = 1;

	public static final int ET_MEMO = 2;

	public static final int ET_BOOL = 3;

	public static final int ET_DICT = 4;// 数据字典

	public static final int ET_STRINGDICT = 5;// 文本形式的字典

	public static final int ET_DATE = 6;

	public static final int ET_TIME = 7;

	public static final int ET_DATETIME = 8;

	public static final int ET_FILE = 9;// 文件类型

	public static final int ET_CLOB = 10;

	public static final int ET_SFZHM = 11;

	public static final int ET_INT = 12;

	public static final int ET_FLOAT = 13;

	public static final int ET_PASSWORD = 17;

	public static final int ET_SCHEMATIME = 18;

}
