/*
 * Checks the database-backed dictionaries and the pure dictionaries fed by a caller's loader: item
 * lookup, filtering, tree structure, cache removal and reload, and a dictionary-backed form field.
 * setUp reseeds T_DM_XB, T_DM_BM and T_TRAIN_TEACHER and empties the dictionary cache before each
 * test. A test therefore sees fresh rows, and rows another test inserted cannot reach it through
 * the cache.
 */
package com.valrarix.dict;

import static org.junit.Assert.*;

import com.valrarix.TestDataSource;
import com.valrarix.dict.dictionary.DictionayInter;
import com.valrarix.dict.item.DictItemInter;
import com.valrarix.dict.puredict.PureDictDao;
import com.valrarix.jdbc.dao.ContainerType;
import com.valrarix.jdbc.dao.SvrDaoFactory;
import com.valrarix.viewhelper.PropViewHelperFactory;
import com.valrarix.viewvo.property.PropertyVOImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;

public class DictTest {
	/**
	 * The locator is a shared singleton, so its cache lives across tests; setUp clears it through
	 * seedDicts.
	 */
	private final DictLocator locator = DictLocator.getInstance();

	@Before
	public void setUp() throws Exception {
		TestDataSource.seedDicts();
	}

	/**
	 * Joins each item's DM with single spaces; an empty iterator gives "".
	 */
	static String codes(Iterator items) {
		StringBuffer buf = new StringBuffer();
		while (items.hasNext()) buf.append(((DictItemInter) items.next()).getDM()).append(' ');
		return buf.toString().trim();
	}

	@Test
	public void commonDictionaryFromDatabase() {
		DictionayInter dict = locator.getDictionary("T_DM_XB");
		assertEquals(3, dict.getCount());
		assertEquals("女", dict.getItem("2").getMC());
		assertEquals("1 2 9", codes(dict.getItems()));
		// A lowercase key finds item 2 through its pinyin NV, and the next line finds item 9 by
		// its code.
		assertEquals("2", codes(dict.getItems("nv")));
		assertEquals("9", codes(dict.getItems("9")));
		// The result follows dictionary order, not the order asked for, and the unknown code 5 is
		// dropped.
		assertEquals("1 9", codes(dict.getItems(new String[] {"9", "1", "5"})));
		// A filter has the form DICTNAME:code|code and keeps only the listed codes.
		assertEquals("2 9", codes(dict.getfiterItems("T_DM_XB:2|9")));
		assertEquals(DictType.COMMON_DICT, dict.getDictStruct());
		assertEquals(3, dict.getItemlst().size());
		assertEquals("1 2 9", codes(locator.getDictionary("T_DM_XB", DictType.MULTI_DICT).getItems()));
	}

	@Test
	public void treeDictionaryAndTeachers() {
		// The fourth column holds the parent code: 01 and 02 have none and are roots, while 0101
		// and 0102 sit under 01.
		DictionayInter dict = locator.getTreeDictionary("T_DM_BM");
		assertEquals(DictType.MULTI_LAYER, dict.getDictStruct());
		List roots = dict.getRootDictitems();
		assertEquals(2, roots.size());
		DictItemInter head = dict.getItem("01");
		assertTrue(roots.contains(head));
		assertEquals(2, head.get_childdictitems().size());
		assertSame(head, dict.getItem("0102").getParentdictitem());
		// T_TRAIN_TEACHER has three columns, and its third value is read back as PY.
		DictionayInter teachers = locator.getDictionary("T_TRAIN_TEACHER", DictType.COMMON_DICT);
		assertEquals("张老师", teachers.getItem("T1").getMC());
		assertEquals("W001", teachers.getItem("T1").getPY());
	}

	@Test
	public void badNameIsEmptyAndRemoveReloads() throws Exception {
		// A name that is not a bare table name gives an empty dictionary, and the next lookup
		// still finds all 3 rows of T_DM_XB.
		assertEquals(0, locator.getDictionary("T_DM_XB; DROP TABLE T_DM_XB").getCount());
		assertEquals(0, locator.getDictionary("T_DM_XB X").getCount());
		assertEquals(3, locator.getDictionary("T_DM_XB").getCount());
		SvrDaoFactory.getSvrDaoInstance(ContainerType.getJndiName())
				.execute("INSERT INTO T_DM_XB VALUES ('3', '其他', 'QT', NULL)");
		// The lowercase name reaches the cached entry, so the inserted row stays hidden until
		// removeDictionary drops the entry.
		assertEquals(3, locator.getDictionary("t_dm_xb").getCount());
		locator.removeDictionary("T_DM_XB");
		assertEquals(4, locator.getDictionary("T_DM_XB").getCount());
		try {
			// A missing table throws instead of caching an empty dictionary, so the lookup after
			// CREATE TABLE loads the 4 copied rows.
			locator.getDictionary("T_DM_LATE");
			fail("a failed load must not give an empty dictionary");
		} catch (IllegalStateException expected) {
		}
		SvrDaoFactory.getSvrDaoInstance(ContainerType.getJndiName())
				.execute("CREATE TABLE T_DM_LATE AS SELECT * FROM T_DM_XB");
		assertEquals(4, locator.getDictionary("T_DM_LATE").getCount());
	}

	@Test
	public void pureDictionaryFromCallersLoader() {
		// Rows are maps keyed by lowercase dm, mc, py and pid, and a null pid marks a root.
		PureDictDao loader = new PureDictDao() {
			public List getDictcontent(String dictname) {
				List rows = new ArrayList();
				String[][] data = {{"A", "甲", "JIA", null}, {"A1", "甲一", "JY", "A"}, {"B", "乙", "YI", null}};
				for (int i = 0; i < data.length; i++) {
					Map row = new HashMap();
					row.put("dm", data[i][0]);
					row.put("mc", data[i][1]);
					row.put("py", data[i][2]);
					row.put("pid", data[i][3]);
					rows.add(row);
				}
				return rows;
			}
		};
		com.valrarix.dict.puredict.DictLocator pure = com.valrarix.dict.puredict.DictLocator.getInstance(loader);
		DictionayInter common = pure.getDictionary("LETTERS");
		assertEquals("A A1 B", codes(common.getItems()));
		assertEquals("乙", common.getItem("B").getMC());
		assertEquals(3, pure.getDictionary("LETTERS", DictType.MULTI_DICT).getCount());
		pure.removeAllDictionary();
		DictionayInter tree = pure.getTreeDictionary("LETTERS");
		assertEquals(2, tree.getRootDictitems().size());
		assertEquals("A", tree.getItem("A1").getParentdictitem().getDM());
	}

	@Test
	public void multiDialogDictionaryField() {
		// These settings make the helper render a BM field, a BM_code field and a showdictjsp call
		// on T_DM_BM, as asserted below.
		PropertyVOImpl p = new PropertyVOImpl("THRRJBXX", "BM");
		p.setLocalName("部门");
		p.setPropertytype("4");
		p.setDicttype("3");
		p.setDictname("T_DM_BM");
		p.setRefentity("");
		p.setDictreadonly("");
		p.setEditable(true);
		String html = PropViewHelperFactory.getPropViewhlp(p).tohtmlview();
		assertTrue(html.contains("name=\"BM\""));
		assertTrue(html.contains("name=\"BM_code\""));
		assertTrue(html.contains("showdictjsp('T_DM_BM','BM','BM_code'"));
	}
}
