/*
 * Parses a query-request XML string once and reads from it the paging settings, the filter
 * conditions and the result properties the caller asked for. The constructor hands the string to
 * ConfigsTools.loadfromxml and keeps the parsed document in _rootnode. Each getter then runs its
 * own XPath query against that shared node. If parsing fails, _rootnode stays null and each getter
 * returns a default or an empty collection instead of throwing, so only the log tells a bad
 * request from an empty one.
 */
package com.valrarix.util.wsutil;

import com.valrarix.util.xmlload.ConfigsTools;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;
import org.dom4j.DocumentException;
import org.dom4j.Element;
import org.dom4j.Node;

public class HrQueryConXmlParser {
	private static final Logger _log = Logger.getLogger(HrQueryConXmlParser.class);
	private Node _rootnode;
	private String _xmlcondtion;
	public HrQueryConXmlParser(String xmlcondtion) {
		_xmlcondtion = xmlcondtion;
		iniRootNode();
	}

	/**
	 * @功能描述:<br>
	 *          得到查询传入信息包大小
	 */
	public int getQrypackagesize() {
		// The absolute path matches only when the document element is named HRQUERYINFO; any other
		// root, or a failed parse, gives an empty list and the default of 10.
		List parmList = _rootnode == null ? new ArrayList() : _rootnode.selectNodes("/HRQUERYINFO");
		if (parmList.size() <= 0) {
			_log.error("The packageszie configed in xml is invalid webservice get the default value:[" + HrQueryString.DEFAULT_PACKAGESZIE
					+ "]");
			return HrQueryString.DEFAULT_PACKAGESZIE;
		}
		Element rootele = (Element) parmList.get(0);
		try {
			String packagesize = rootele.attributeValue("PACKAGESIZE");
			if (packagesize == null || "".equals(packagesize)) {
				_log.error("The packageszie not configed in xml webservice provide the default value:["
						+ HrQueryString.DEFAULT_PACKAGESZIE + "]");
				return HrQueryString.DEFAULT_PACKAGESZIE;
			}
			// The Integer result is unboxed, and its range is not checked, so "-3" comes back as
			// -3. Input such as "abc" or " 5" makes Integer.valueOf throw NumberFormatException,
			// and the catch below returns 10.
			return Integer.valueOf(packagesize);
		} catch (Exception ex) {
			_log.error("The packageszie configed in xml is invalid webservice get the default value:["
					+ HrQueryString.DEFAULT_PACKAGESZIE + "]" + " error is: " + ex.toString());
			return HrQueryString.DEFAULT_PACKAGESZIE;
		}
	}

	/**
	 * @功能描述:<br>
	 *          得到查询传入信包的号(可不传,不传就得到所有)
	 */
	public int getQrypackagenum() {
		// Same lookup as getQrypackagesize, but it reads PACKAGENUM and falls back to
		// DEFAULT_PACKAGENUM, which is 0, when the root or the attribute is missing or its number
		// is invalid.
		List parmList = _rootnode == null ? new ArrayList() : _rootnode.selectNodes("/HRQUERYINFO");
		if (parmList.size() <= 0) {
			_log.error("The packageszie configed in xml is invalid webservice get the default value:[" + HrQueryString.DEFAULT_PACKAGENUM
					+ "]");
			return HrQueryString.DEFAULT_PACKAGENUM;
		}
		Element rootele = (Element) parmList.get(0);
		try {
			String packagenum = rootele.attributeValue("PACKAGENUM");
			if (packagenum == null || "".equals(packagenum)) {
				_log.error("The packageszie not configed in xml webservice provide the default value:["
						+ HrQueryString.DEFAULT_PACKAGENUM + "]");
				return HrQueryString.DEFAULT_PACKAGENUM;
			}
			return Integer.valueOf(packagenum);
		} catch (Exception ex) {
			_log.error("The packageszie configed in xml is invalid webservice get the default value:["
					+ HrQueryString.DEFAULT_PACKAGENUM + "]" + " error is: " + ex.toString());
			return HrQueryString.DEFAULT_PACKAGENUM;
		}
	}

	/**
	 * @功能描述:<br>
	 *        得到解析后的条件map
	 *        <br>key: 条件属性
	 *        <br>value:运算符|属性值|连接运算
	 */
	public Map getConditionMap() {
		Map retmap = new HashMap();
		if (_rootnode == null) {
			_log.error("can't get QueryCondtion");
			return retmap;
		}
		// Each CONDITION element becomes one entry keyed by its PROPERTY attribute, so a repeated
		// property keeps only the last condition in document order.
		List parmList = _rootnode.selectNodes("/HRQUERYINFO/CONDITIONS/CONDITION");
		for (int i = 0; i < parmList.size(); i++) {
			Element tmp = (Element) parmList.get(i);
			String propname = tmp.attributeValue("PROPERTY");
			String cond = tmp.attributeValue("CONDITION");
			String provalue = tmp.attributeValue("VALUE");
			String linkoperate = tmp.attributeValue("LINKOPERATE");
			// Example: PROPERTY="AGE" CONDITION="GE" VALUE="30" LINKOPERATE="AND" maps AGE to
			// "GE|30|AND"; a missing attribute is concatenated as the text null.
			retmap.put(propname, cond + "|" + provalue + "|" + linkoperate);
		}
		return retmap;
	}

	/**
	 * @功能描述:<br>
	 *         得到指定的结果属性串
	 */
	public List getResultProperties() {
		List retlst = new ArrayList();
		if (_rootnode == null) {
			_log.error("can't get QueryResultProperties");
			return retlst;
		}
		// Collects the VALUE attribute of each PROPERTY in document order; duplicates are kept,
		// and a PROPERTY without VALUE adds null.
		List parmList = _rootnode.selectNodes("/HRQUERYINFO/RESULTPROPERTYS/PROPERTY");
		for (int i = 0; i < parmList.size(); i++) {
			Element tmp = (Element) parmList.get(i);
			String propname = tmp.attributeValue("VALUE");
			retlst.add(propname);
		}
		return retlst;
	}

	private void iniRootNode() {
		try {
			_rootnode = ConfigsTools.loadfromxml(_xmlcondtion);
		} catch (DocumentException e) {
			_log.error("condition Xml parse Error:" + e.toString());
			e.printStackTrace();
		}

	}
}
