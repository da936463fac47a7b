/*
 * Shared constants for the query parsers; fields of an interface are implicitly public, static and
 * final.
 */
package com.valrarix.util.wsutil;

/**
 * @功能描述 查询一些公用常量类
 */
public interface HrQueryString {
	public final String CONDITIONNODES = "CONDITIONS";// 查询条件节点的名称
	public final static int DEFAULT_PACKAGESZIE = 10;// 默认的包大小
	public final static int DEFAULT_PACKAGENUM = 0;// 默认的包号
}
