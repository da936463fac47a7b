/*
 * Runs the library the way a page would, once TestDataSource has done the container's part. It
 * renders each form field of the THRRJBXX entity as HTML, runs a paged query over T_DM_BM, renders
 * a business tree limited by a rights string, and parses an HR query-condition XML. The data
 * source must be bound before any JNDI lookup. seedDicts refills the dictionary tables that the
 * field rendering reads, and it empties the dictionary cache.
 */
package com.valrarix;

import com.valrarix.jdbc.dao.ContainerType;
import com.valrarix.jdbc.dao.SvrDaoFactory;
import com.valrarix.jdbc.dao.pagediv.PackageDaoInterFace;
import com.valrarix.util.wsutil.HrQueryConXmlParser;
import com.valrarix.viewhelper.PropViewHelperFactory;
import com.valrarix.viewvo.AbsEntityLocator;
import com.valrarix.viewvo.entity.EntityVO;
import com.valrarix.xml.treeview.BusinessTreeSpring;
import com.valrarix.xml.treeview.TreeviewRender;
import com.valrarix.xml.treeview.inter.TreeElementInf;

/** The README example: the container's part done by TestDataSource, then the library called as a page would. */
public class Example {
	public static void main(String[] args) throws Exception {
		// bind returns at once on later calls, so calling it again from seedDicts or from tests
		// does no harm.
		TestDataSource.bind();
		TestDataSource.seedDicts();

		System.out.println("== THRRJBXX form fields");
		EntityVO person = AbsEntityLocator.getInstance().getEnityVO("THRRJBXX");
		for (int i = 0; i < person.getPropertyVOCount(); i++) {
			System.out.print(PropViewHelperFactory.getPropViewhlp(person.getPropertyVO(i)).tohtmlview());
		}

		System.out.println("== paged query of T_DM_BM, page 2 of size 3");
		PackageDaoInterFace pack = SvrDaoFactory.getPackageDaoInstance(ContainerType.getJndiName());
		pack.setpackagesize(3);
		// T_DM_BM is seeded with 4 rows, so with a page size of 3 the count is 4, there are 2
		// pages, and page 2 holds a single row.
		pack.excutepackquery("select dm, mc from t_dm_bm", 2);
		System.out.println("count " + pack.getCount() + ", pages " + pack.getpackagecount() + ", rows " + pack.getResultLst());

		System.out.println("== business tree for rights YW0100000000|YW0101000000:add");
		// The rights string separates node ids with '|', and an id may be followed by
		// ':'-separated operations; here it keeps the root and one child with only the add
		// operation.
		TreeElementInf root = BusinessTreeSpring.getInstanceUserTree("YW0100000000|YW0101000000:add").getRootTreeElement();
		System.out.println(TreeviewRender.getHtmlTreeView(root));
		// The first call renders the root node itself, and this one renders only the root's direct
		// children.
		System.out.println(TreeviewRender.getajaxsubhtmltreeview(root));

		System.out.println("== HR query conditions");
		HrQueryConXmlParser query = new HrQueryConXmlParser("<HRQUERYINFO PACKAGESIZE='20'><CONDITIONS>"
				+ "<CONDITION PROPERTY='XB' CONDITION='=' VALUE='1' LINKOPERATE='AND'/></CONDITIONS></HRQUERYINFO>");
		// The condition map is keyed by PROPERTY, and each value joins CONDITION, VALUE and
		// LINKOPERATE with '|', so XB maps to "=|1|AND".
		System.out.println("package size " + query.getQrypackagesize() + ", conditions " + query.getConditionMap());
	}
}
