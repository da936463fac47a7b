/*
 * Checks the business tree built from configuration, both whole and cut down to a user's rights
 * string, along with its HTML rendering and the system management menu. ids prints tree element
 * IDs or operation IDs, whichever the iterator yields. systemMenu reloads the system configuration
 * at the start and again at the end, so a node added to the loaded XML only in memory is gone
 * afterwards.
 */
package com.valrarix.xml;

import static org.junit.Assert.*;

import com.valrarix.xml.sysmanagerxml.SysManagerXmlLoader;
import com.valrarix.xml.sysmanagerxml.SysManagerXmlParser;
import com.valrarix.xml.treeview.BusinessTreeSpring;
import com.valrarix.xml.treeview.TreeviewRender;
import com.valrarix.xml.treeview.inter.ElementOperateInt;
import com.valrarix.xml.treeview.inter.TreeElementInf;

import java.util.Iterator;
import java.util.List;

import org.dom4j.Element;
import org.junit.Test;

public class TreeMenuTest {
	private static String ids(Iterator items) {
		StringBuffer buf = new StringBuffer();
		while (items.hasNext()) {
			// An iterator may yield tree elements or operations, so each object is checked and the
			// matching ID getter is used.
			Object o = items.next();
			buf.append(o instanceof TreeElementInf ? ((TreeElementInf) o).getID() : ((ElementOperateInt) o).getOPerateID()).append(' ');
		}
		return buf.toString().trim();
	}

	@Test
	public void wholeBusinessTree() {
		BusinessTreeSpring tree = BusinessTreeSpring.getInstanceAllTree();
		TreeElementInf root = tree.getRootTreeElement();
		assertEquals("YW0100000000", root.getID());
		assertEquals("YW0101000000 YW0102000000", ids(root.getChildrenElements()));
		TreeElementInf person = tree.gettreeElementbyywid("YW0101000000");
		assertEquals("THRRJBXX", person.getNodeEnttName());
		assertSame(root, person.getParentTreeElement());
		assertEquals("add modify del", ids(person.getOperate().iterator()));
		assertEquals("addrecord()", ((ElementOperateInt) person.getOperate().get(0)).getOperate());
		tree.SetCurrentTreeElebyid("YW0102010000");
		// An unknown id leaves the current element unchanged.
		tree.SetCurrentTreeElebyid("NOSUCH");
		assertEquals("YW0102010000", tree.getCurrentTreeElement().getID());

		String rootHtml = TreeviewRender.getHtmlTreeView(root);
		// A node with children is rendered with plus.gif and a getSubTree call, and a leaf such as
		// person with blank.gif.
		assertTrue(rootHtml.contains("plus.gif onClick=\"getSubTree('YW0100000000')\"") && rootHtml.contains(">人事管理</a>"));
		assertTrue(TreeviewRender.getHtmlTreeView(person).contains("blank.gif"));
		// Only direct children are rendered: the leaf links to inisimplequery.do by its id, the
		// branch gets plus.gif, and the grandchild YW0102010000 is left out.
		String sub = TreeviewRender.getajaxsubhtmltreeview(root);
		assertTrue(sub.contains("<a href=\"/inisimplequery.do?enttbussid=YW0101000000\""));
		assertTrue(sub.contains("plus.gif onClick=\"getSubTree('YW0102000000')\""));
		assertFalse(sub.contains("YW0102010000"));
	}

	@Test
	public void userTreeFromRights() {
		// Only the operations listed in the rights are kept, and the child left unlisted is absent
		// from the tree.
		BusinessTreeSpring tree = BusinessTreeSpring.getInstanceUserTree("YW0100000000|YW0101000000:add:del");
		TreeElementInf root = tree.getRootTreeElement();
		assertEquals("YW0101000000", ids(root.getChildrenElements()));
		assertEquals("add del", ids(tree.gettreeElementbyywid("YW0101000000").getOperate().iterator()));
		assertNull(tree.gettreeElementbyywid("YW0102000000"));
		// Empty rights leave the root alone with no children, while rights that omit the root id
		// give a null root.
		TreeElementInf only = BusinessTreeSpring.getInstanceUserTree("").getRootTreeElement();
		assertEquals("YW0100000000", only.getID());
		assertFalse(only.hasSubElement());
		assertNull(BusinessTreeSpring.getInstanceUserTree("YW0101000000:add").getRootTreeElement());
	}

	@Test
	public void systemMenu() {
		SysManagerXmlParser menu = SysManagerXmlParser.getInstance();
		SysManagerXmlLoader.reloadsysconfig();
		assertEquals("XT0100000000 XT0200000000", ids(menu.getRootRight().iterator()));
		List roles = menu.getRootRight("XT0200000000");
		assertEquals("角色管理", ((TreeElementInf) roles.get(0)).getChnNodeEnttName());
		assertEquals(0, menu.getRootRight("NOSUCH").size());
		assertEquals("XT0100000000", menu.getRootsyspower("XT0100000000").getID());
		assertNull(menu.getRootsyspower("NOSUCH"));
		assertEquals("useradd userdel", ids(menu.getOPerates("XT0100000000").iterator()));
		// Only operations that are both named in the ':' list and defined on this node are kept,
		// so roleadd is dropped.
		assertEquals("userdel", ids(menu.getOperatelist("XT0100000000", ":userdel:roleadd").iterator()));
		assertEquals("/sysmanager/userdel.do", ((ElementOperateInt) menu.getOperatelist("XT0100000000", ":userdel").get(0)).getOperate());
		((Element) SysManagerXmlLoader.getRootXml()).addElement("BUSSNODE").addAttribute("OID", "XT0300000000");
		// A node added to the loaded XML is visible at once, and the reload below discards it.
		assertEquals("XT0300000000", menu.getRootsyspower("XT0300000000").getID());
		SysManagerXmlLoader.reloadsysconfig();
		assertNull(menu.getRootsyspower("XT0300000000"));
	}
}
