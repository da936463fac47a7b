/*
 * Parses a query-result XML string laid out as RESULTS/RESULT/PROPERTY elements and turns each
 * RESULT into either a plain map or an EntityVO. The constructor parses once into _rootnode. A
 * parse failure leaves it null, and both getters then return an empty list.
 */
package com.valrarix.util.wsutil;

import com.valrarix.util.xmlload.ConfigsTools;
import com.valrarix.viewvo.AbsEntityLocator;
import com.valrarix.viewvo.entity.EntityVO;
import com.valrarix.viewvo.property.PropertyVO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;
import org.dom4j.DocumentException;
import org.dom4j.Element;
import org.dom4j.Node;

public class HrQueryResultXmlParser {
	private static final Logger _log = Logger.getLogger(HrQueryResultXmlParser.class);
	private Node _rootnode;
	private String _xmlresult;
	public HrQueryResultXmlParser(String xmlresult) {
		_xmlresult = xmlresult;
		iniRootNode();
	}
	public  List   getResultToMaplst() {
		List evolist = new ArrayList();
		List parmList = _rootnode == null ? new ArrayList() : _rootnode.selectNodes("/RESULTS/RESULT");
		for (int i = 0; i < parmList.size(); i++) {
			Node elementsnode = (Node) parmList.get(i);
			// The path is relative, so only the PROPERTY children of this RESULT are read.
			List propselemts = elementsnode.selectNodes("PROPERTY");
			Map promap = new HashMap ();
			for (int j = 0; j < propselemts.size(); j++) {
				Element tmp = (Element) propselemts.get(j);
				String propname = tmp.attributeValue("NAME");
				String value = tmp.attributeValue("VALUE");
				// Maps NAME to VALUE; a repeated NAME keeps its last value, and the list keeps the
				// RESULT order of the document.
				promap.put(propname,value);
			}
			evolist.add(promap);
		}	
		return evolist;
	}
	
	
	public List getResultToEvolist() {
		List evolist = new ArrayList();
		List parmList = _rootnode == null ? new ArrayList() : _rootnode.selectNodes("/RESULTS/RESULT");
	
		for (int i = 0; i < parmList.size(); i++) {
			Node elementsnode = (Node) parmList.get(i);
			List propselemts = elementsnode.selectNodes("PROPERTY");
			// For each RESULT, asks the locator for the THRRJBXX entity and sets its property
			// values from this RESULT.
			EntityVO evo = AbsEntityLocator.getInstance().getEnityVO("THRRJBXX");
			for (int j = 0; j < propselemts.size(); j++) {
				Element tmp = (Element) propselemts.get(j);
				String propname = tmp.attributeValue("NAME");
				String value = tmp.attributeValue("VALUE");
				PropertyVO pvo = evo.getPropertyVO(propname);
				// PROPERTY names that the entity does not define are skipped without notice.
				if (pvo != null) {
					pvo.setProperyvalue(value);
				}
			}
				evolist.add(evo);
		}
		return evolist;
	}

	private void iniRootNode() {
		try {
			_rootnode = ConfigsTools.loadfromxml(_xmlresult);
		} catch (DocumentException e) {
			_log.error("condition Xml parse Error:" + e.toString());
			e.printStackTrace();
		}

	}
}
