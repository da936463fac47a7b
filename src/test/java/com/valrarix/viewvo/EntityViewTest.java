/*
 * Checks the THRRJBXX entity metadata loaded from configuration, the HTML each property view
 * helper renders, the HR query and result XML parsers, and the configuration loading utilities.
 * Tests that render dictionary fields call seedDicts first, so the select options come from known
 * rows. The rendering tests build PropertyVOImpl objects by hand: they set refentity and
 * dictreadonly to "" and editable to true, then ask PropViewHelperFactory for the helper that
 * matches the property type.
 */
package com.valrarix.viewvo;

import static org.junit.Assert.*;

import com.valrarix.TestDataSource;
import com.valrarix.util.wsutil.HrQueryConXmlParser;
import com.valrarix.util.wsutil.HrQueryResultXmlParser;
import com.valrarix.util.xmlload.ConfigsTools;
import com.valrarix.viewhelper.PropDateView;
import com.valrarix.viewhelper.PropViewHelperFactory;
import com.valrarix.viewvo.entity.EntityVO;
import com.valrarix.viewvo.entity.EntityVOImpl;
import com.valrarix.viewvo.entityset.EntitySetImpl;
import com.valrarix.viewvo.property.PropertyVO;
import com.valrarix.viewvo.property.PropertyVOImpl;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.dom4j.Element;
import org.dom4j.Node;
import org.junit.Test;

public class EntityViewTest {
	private static EntityVO person() {
		return AbsEntityLocator.getInstance().getEnityVO("THRRJBXX");
	}

	/**
	 * Joins the property names with single spaces; an empty iterator gives "".
	 */
	private static String names(Iterator props) {
		StringBuffer buf = new StringBuffer();
		while (props.hasNext()) buf.append(((PropertyVO) props.next()).getPropertyname()).append(' ');
		return buf.toString().trim();
	}

	@Test
	public void entityMetadataFromConfig() {
		EntityVO evo = person();
		assertEquals("人员基本信息", evo.getLocalName());
		assertEquals(5, evo.getPropertyVOCount());
		assertEquals("T_DM_XB", evo.getPropertyVO("XB").getDictname());
		assertEquals("BM", evo.getDeplmtprop());
		// The padded value is trimmed in both key conditions, which take the form
		// ENTITY:PROP:value|.
		evo.getPropertyVO("RYBH").setProperyvalue(" 001 ");
		assertEquals("THRRJBXX:RYBH:001|", evo.getPkCondition());
		assertEquals("THRRJBXX:RYBH:001|", evo.getLogicPkCondition());
		assertEquals("RYBH=RYBH", evo.getsubLinkCon("THRJTCY"));
		// The sub-entity condition keeps the value untrimmed, spaces included.
		assertEquals("THRJTCY:RYBH: 001 |", evo.getsubqryconbylinkcon("THRJTCY"));
		assertEquals(Arrays.asList("add", "del"), Arrays.asList(evo.getsuboper("THRJTCY")));
		// An unknown sub-entity gives an empty array, not null.
		assertEquals(0, evo.getsuboper("NONE").length);
		// The lookup succeeds with a lowercase name.
		assertEquals("家庭成员", evo.getSubentity("thrjtcy").getLocalName());
		// Each list is wider than the one before: simple query has 2 properties, simple display 3
		// and detail all 5.
		assertEquals("RYBH XM", names(evo.getSimpleqryIterator()));
		assertEquals("RYBH XM XB", names(evo.getSimpledisplayIterator()));
		assertEquals("RYBH XM XB BM CSRQ", names(evo.getDetaildisplayIterator()));
		assertEquals(5, evo.geteditlst().size());
		// The clone keeps both the properties and the sub-entity link.
		EntityVO copy = (EntityVO) ((EntityVOImpl) evo).clone();
		assertEquals(5, copy.getPropertyVOCount());
		assertEquals("RYBH=RYBH", copy.getsubLinkCon("THRJTCY"));
		PropertyVO rybh = evo.getPropertyVO("RYBH");
		assertFalse(rybh.isEditable());
		rybh.setEditable(true);
		// modifyproperreadonly turns RYBH back to read-only despite setEditable(true), while XM
		// stays editable.
		evo.modifyproperreadonly();
		assertFalse(rybh.isEditable());
		assertTrue(evo.getPropertyVO("XM").isEditable());
		evo.getPropertyVO("XB").setDictfilter("T_DM_XB:1");
		evo.cleardictFiltercondition();
		// Clearing leaves an empty filter, not null.
		assertEquals("", evo.getPropertyVO("XB").getDictfilter());
		EntitySetImpl set = new EntitySetImpl("THRRJBXX");
		set.addEntityVO(evo);
		assertSame(evo, set.getEntityVO(0));
		assertNull(AbsEntityLocator.getInstance().getEnityVO("NOSUCH"));
	}

	@Test
	public void formFieldsOfTheEntity() throws Exception {
		TestDataSource.seedDicts();
		EntityVO evo = person();
		String[] html = new String[5];
		// Index 0 renders RYBH, 2 the XB select, 3 the BM dialog field and 4 the CSRQ date field,
		// as the assertions below check.
		for (int i = 0; i < 5; i++) html[i] = PropViewHelperFactory.getPropViewhlp(evo.getPropertyVO(i)).tohtmlview();
		assertTrue(html[0].contains("#FF0000") && html[1].contains("#FF0000") && !html[2].contains("#FF0000"));
		assertTrue(html[0].contains("name=\"RYBH\"") && html[0].contains("readonly='readonly'"));
		assertFalse(html[1].contains("readonly"));
		assertTrue(html[2].contains("<select") && html[2].contains("<option value=\"2\" dictcode=\"2\">女</option>"));
		assertTrue(html[2].contains("<option value=\"9\""));
		assertTrue(html[3].contains("showdictjsp('T_DM_BM','BM','BM_code'"));
		assertTrue(html[4].contains("name='CSRQ'") && html[4].contains("CalendarWebControl.show(this,false"));
		String query = new PropDateView(evo.getPropertyVO("CSRQ")).tosimplequeryhtmlview();
		// In query form a date property renders a CSRQDATEQRYTYPE selector and a second CSRQ_end
		// field.
		assertTrue(query.contains("CSRQDATEQRYTYPE") && query.contains("name='CSRQ_end'"));
		// With the filter only codes 1 and 9 are left as options.
		evo.getPropertyVO("XB").setDictfilter("T_DM_XB:1|9");
		String filtered = PropViewHelperFactory.getPropViewhlp(evo.getPropertyVO("XB")).tohtmlview();
		assertTrue(filtered.contains("<option value=\"9\"") && !filtered.contains("<option value=\"2\""));
	}

	@Test
	public void otherPropertyTypes() {
		// Each pair holds a property type code and a fragment its HTML must contain; types 18 and
		// 5 both render a text input.
		String[][] expected = {{"0", "imaginupload"}, {"2", "detailinput"}, {"7", "timeWebControl"},
				{"8", "CalendarWebControl.show(this,true"}, {"9", "fileupload"}, {"17", "type=\"password\""},
				{"18", "type=\"text\""}, {"5", "type=\"text\""}};
		for (int i = 0; i < expected.length; i++) {
			PropertyVOImpl p = new PropertyVOImpl("E", "P" + i);
			p.setPropertytype(expected[i][0]);
			p.setRefentity("");
			p.setDictreadonly("");
			p.setEditable(true);
			String html = PropViewHelperFactory.getPropViewhlp(p).tohtmlview();
			// The type code is the failure message, so a failing case names itself.
			assertTrue(expected[i][0], html.contains(expected[i][1]) && html.contains("P" + i));
		}
	}

	@Test
	public void storedValuesInFields() throws Exception {
		TestDataSource.seedDicts();
		// Each row holds the property type, the dict type and a fragment. Show value a'"<b> and
		// value c'"<d> must come out as &#39;, &quot; and &lt; entities; the type 0 case also
		// backslash-escapes them, and type 17 renders an empty value.
		String[][] expected = {{"1", "0", "value=\"a&#39;&quot;&lt;b&gt;\""}, {"2", "0", "a&#39;&quot;&lt;b&gt;</textarea>"},
				{"4", "1", "<OPTION value=\"a&#39;&quot;&lt;b&gt;\" dictcode=\"c&#39;&quot;&lt;d&gt;\""},
				{"4", "2", "value=\"a&#39;&quot;&lt;b&gt;\""}, {"0", "0", "imaginupload('0','c\\&#39;\\&quot;&lt;d&gt;'"},
				{"8", "0", "value='a&#39;&quot;&lt;b&gt;'"}, {"17", "0", "name=\"P\" value=\"\""}};
		for (int i = 0; i < expected.length; i++) {
			PropertyVOImpl p = new PropertyVOImpl("E", "P");
			p.setPropertytype(expected[i][0]);
			p.setDicttype(expected[i][1]);
			p.setDictname("T_DM_XB");
			p.setDictfilter("");
			p.setRefentity("");
			p.setDictreadonly("");
			p.setEditable(true);
			p.setShowvalue("a'\"<b>");
			p.setProperyvalue("c'\"<d>");
			String html = PropViewHelperFactory.getPropViewhlp(p).tohtmlview();
			assertTrue(html, html.contains(expected[i][2]));
			// No raw <b>, <d> or a' may be left anywhere in the output.
			assertFalse(html, html.contains("<b>") || html.contains("<d>") || html.contains("a'"));
		}
	}

	@Test
	public void hrQueryXml() {
		HrQueryConXmlParser con = new HrQueryConXmlParser("<HRQUERYINFO PACKAGESIZE='20' PACKAGENUM='2'>"
				+ "<CONDITIONS><CONDITION PROPERTY='XM' CONDITION='=' VALUE='张三' LINKOPERATE='AND'/></CONDITIONS>"
				+ "<RESULTPROPERTYS><PROPERTY VALUE='RYBH'/><PROPERTY VALUE='XM'/></RESULTPROPERTYS></HRQUERYINFO>");
		assertEquals(20, con.getQrypackagesize());
		assertEquals(2, con.getQrypackagenum());
		// Each condition maps PROPERTY to CONDITION|VALUE|LINKOPERATE.
		assertEquals("=|张三|AND", con.getConditionMap().get("XM"));
		assertEquals(Arrays.asList("RYBH", "XM"), con.getResultProperties());
		HrQueryConXmlParser bad = new HrQueryConXmlParser("<HRQUERYINFO PACKAGESIZE='many'/>");
		// A non-numeric PACKAGESIZE falls back to 10 and a missing PACKAGENUM to 0, and a
		// different root element also gives 10.
		assertEquals(10, bad.getQrypackagesize());
		assertEquals(0, bad.getQrypackagenum());
		assertEquals(10, new HrQueryConXmlParser("<OTHER/>").getQrypackagesize());

		String result = "<RESULTS><RESULT><PROPERTY NAME='RYBH' VALUE='001'/><PROPERTY NAME='XM' VALUE='张三'/>"
				+ "<PROPERTY NAME='NOSUCH' VALUE='x'/></RESULT><RESULT><PROPERTY NAME='RYBH' VALUE='002'/></RESULT></RESULTS>";
		HrQueryResultXmlParser res = new HrQueryResultXmlParser(result);
		List maps = res.getResultToMaplst();
		assertEquals("张三", ((Map) maps.get(0)).get("XM"));
		assertEquals("002", ((Map) maps.get(1)).get("RYBH"));
		// A property the entity lacks, NOSUCH, does not stop the conversion: both results still
		// become entity objects with their values set.
		List evos = res.getResultToEvolist();
		assertEquals(2, evos.size());
		assertEquals("张三", ((EntityVO) evos.get(0)).getPropertyVO("XM").getProperyvalue());
		assertEquals("002", ((EntityVO) evos.get(1)).getPropertyVO("RYBH").getProperyvalue());
	}

	@Test
	public void configLoading() throws Exception {
		File file = File.createTempFile("cfg", ".xml");
		file.deleteOnExit();
		FileOutputStream out = new FileOutputStream(file);
		out.write("<ROOT><ITEM NAME='a'/></ROOT>".getBytes("UTF-8"));
		out.close();
		Node fromFile = ConfigsTools.load(file.getPath(), false);
		assertEquals("a", ((Element) fromFile.selectSingleNode("ITEM")).attributeValue("NAME"));
		// Loading a file that does not exist returns null and does not throw.
		assertNull(ConfigsTools.load(file.getPath() + ".missing", false));
		assertEquals("SYSMENU", ConfigsTools.load("configfiles/businesstree/sys_menu.xml").getName());
		// The paths are tried in order, and the first one that loads is returned.
		assertEquals("BUSSNODE", ConfigsTools.load(new String[] {"missing.xml", "configfiles/businesstree/busstree.xml"}).getName());
		assertNull(ConfigsTools.load("configfiles/missing.xml", true));
		assertEquals("ENTITIES", ConfigsTools.loadclassfromxmltodoc("configfiles/entiy/entitycfg.xml").getRootElement().getName());
		assertEquals("ROOT", ConfigsTools.loadfromxmltodoc("<ROOT/>").getRootElement().getName());
		assertEquals(Boolean.TRUE, ConfigsTools.changeValueByType("TRUE", "boolean"));
		// Any string other than a true value converts to FALSE, and a null type returns the string
		// unchanged.
		assertEquals(Boolean.FALSE, ConfigsTools.changeValueByType("no", "boolean"));
		assertEquals("5", ConfigsTools.changeValueByType("5", null));
	}
}
