/*
 * Exercises the SQL access object found by JNDI name against the H2 data source. It covers plain
 * and parameterised statements, error reporting, all-or-nothing batches, CLOB writes and reads,
 * procedure calls, paged queries, and the SQL the page helper builds. setUp binds the data source
 * and recreates T_EMP empty before each test, and tearDown closes the access object.
 * lookupInAnotherContainer swaps the JVM-wide initial context factory and restores Tomcat's in a
 * finally block, because every other test depends on it.
 */
package com.valrarix.jdbc.dao;

import static org.junit.Assert.*;

import com.valrarix.TestDataSource;
import com.valrarix.jdbc.dao.interf.SvrDaoInterFace;
import com.valrarix.jdbc.dao.pagediv.PackageDaoInterFace;
import com.valrarix.jdbc.dao.pagediv.SqlDivPackagHlpImpl;

import java.sql.SQLException;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

import javax.naming.Context;
import javax.naming.NamingException;
import javax.naming.spi.InitialContextFactory;

import org.apache.naming.NamingContext;
import org.apache.naming.java.javaURLContextFactory;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class SvrDaoTest {
	/**
	 * This is set by record, which H2 runs as procedure P_RECORD, so the test can see the
	 * arguments the procedure received.
	 */
	static String called;
	private SvrDaoInterFace dao;

	public static int record(String a, String b) {
		called = a + "," + b;
		return 0;
	}

	@Before
	public void setUp() throws Exception {
		TestDataSource.bind();
		dao = SvrDaoFactory.getSvrDaoInstance(ContainerType.getJndiName());
		dao.execute("DROP TABLE IF EXISTS T_EMP");
		dao.execute("CREATE TABLE T_EMP (ID VARCHAR2(10) PRIMARY KEY, NAME VARCHAR2(50), NOTE CLOB)");
	}

	@After
	public void tearDown() {
		dao.close();
	}

	/** A container's naming that is neither Tomcat's nor WebLogic's, with the data source bound at "hrsys". */
	public static class OtherNaming implements InitialContextFactory {
		public Context getInitialContext(Hashtable env) throws NamingException {
			// The context is named "other" and binds the same data source it reaches through
			// Tomcat's java:comp/env, so looking up the bare name "hrsys" opens the same H2
			// database.
			NamingContext ctx = new NamingContext(env, "other");
			ctx.bind("hrsys", new javaURLContextFactory().getInitialContext(null).lookup("java:comp/env/" + ContainerType.getJndiName()));
			return ctx;
		}
	}

	/**
	 * Row maps are keyed by upper-case column labels, and the values are joined with no separator.
	 */
	private String names(List rows) {
		StringBuffer buf = new StringBuffer();
		for (int i = 0; i < rows.size(); i++) buf.append(((Map) rows.get(i)).get("NAME"));
		return buf.toString();
	}

	@Test
	public void sqlThroughContainerDataSource() throws Exception {
		// execute reports true here, and executeUpdate returns the affected row count.
		assertTrue(dao.execute("INSERT INTO T_EMP (ID, NAME) VALUES (?, ?)", new String[] {"1", "a"}));
		assertEquals(1, dao.executeUpdate("INSERT INTO T_EMP (ID, NAME) VALUES (?, ?)", new String[] {"2", "b"}));
		assertEquals(1, dao.executeUpdate("UPDATE T_EMP SET NAME = 'c' WHERE ID = '2'"));
		assertEquals("ac", names(dao.executeQuery("SELECT ID, NAME FROM T_EMP ORDER BY ID")));
		List rows = dao.executeQuery("SELECT ID, NAME, NOTE FROM T_EMP WHERE ID = ?", new String[] {"1"});
		assertEquals("a", ((Map) rows.get(0)).get("NAME"));
		// A null CLOB column comes back as "" in the row map.
		assertEquals("", ((Map) rows.get(0)).get("NOTE"));
		// A parameterised query that fails must throw SQLException rather than return an empty
		// list.
		try {
			dao.executeQuery("SELECT NOSUCH FROM T_EMP WHERE ID = ?", new String[] {"1"});
			fail("a failed query must not look like an empty result");
		} catch (SQLException expected) {
		}
		// Both of these reach the same database through the other names TestDataSource binds, so
		// they see the two rows inserted above.
		assertEquals(1, SvrDaoFactory.getDzSysDao().executeQuery("SELECT NAME FROM T_EMP WHERE ID = '1'").size());
		assertEquals(2, SvrDaoFactory.getDivDao("01").executeQuery("SELECT NAME FROM T_EMP").size());
		dao.close();
		// After close the access object no longer holds a connection.
		assertNull(dao.getConnection());
	}

	@Test
	public void lookupInAnotherContainer() throws Exception {
		System.setProperty(Context.INITIAL_CONTEXT_FACTORY, OtherNaming.class.getName());
		try {
			SvrDaoInterFace other = SvrDaoFactory.getSvrDaoInstance("hrsys");
			assertEquals(0, other.executeQuery("SELECT ID FROM T_EMP").size());
			other.close();
		} finally {
			System.setProperty(Context.INITIAL_CONTEXT_FACTORY, "org.apache.naming.java.javaURLContextFactory");
		}
	}

	@Test
	public void transactCommitsAllOrNothing() throws Exception {
		dao.setTransact(false);
		assertTrue(dao.transact(new String[] {"INSERT INTO T_EMP (ID, NAME) VALUES ('1', 'a')",
				"INSERT INTO T_EMP (ID, NAME) VALUES ('2', 'b')"}));
		// The second insert repeats primary key '1' and fails, so the insert of '3' in the same
		// batch is undone as well.
		assertFalse(dao.transact(new String[] {"INSERT INTO T_EMP (ID, NAME) VALUES ('3', 'c')",
				"INSERT INTO T_EMP (ID, NAME) VALUES ('1', 'dup')"}));
		assertEquals("ab", names(dao.executeQuery("SELECT NAME FROM T_EMP ORDER BY ID")));
	}

	@Test
	public void clobRoundTripAndProcedure() throws Exception {
		dao.execute("INSERT INTO T_EMP (ID, NAME) VALUES ('1', 'a')");
		dao.inClob("T_EMP", "NOTE", "ID", "1", "long text");
		assertEquals("long text", dao.outClob("T_EMP", "NOTE", "ID", "1", null));
		// A key with no row reads back as "" rather than null.
		assertEquals("", dao.outClob("T_EMP", "NOTE", "ID", "9", null));
		// The alias maps P_RECORD to the static record method, so procExcute with x and y leaves
		// "x,y" in called.
		dao.execute("CREATE ALIAS IF NOT EXISTS P_RECORD FOR \"com.valrarix.jdbc.dao.SvrDaoTest.record\"");
		dao.procExcute("P_RECORD", new String[] {"x", "y"});
		assertEquals("x,y", called);
	}

	@Test
	public void pagedQuery() throws Exception {
		for (int i = 1; i <= 5; i++) dao.execute("INSERT INTO T_EMP (ID, NAME) VALUES ('" + i + "', 'n" + i + "')");
		PackageDaoInterFace pack = SvrDaoFactory.getPackageDaoInstance(ContainerType.getJndiName());
		pack.setpackagesize(2);
		// Trace: 5 rows at 2 per page give ceil(5/2) = 3 pages, and page 3 holds only n5. Next
		// stays at 3 on the last page.
		pack.excutepackquery("select id, name from t_emp", 3);
		assertEquals(5, pack.getCount());
		assertEquals(3, pack.getpackagecount());
		assertEquals("n5", names(pack.getResultLst()));
		assertEquals(3, pack.getnexpackage());
		pack.excutepackquery("select id, name from t_emp", 1);
		assertEquals(2, pack.getResultLst().size());
		// On the first page the previous page stays 1.
		assertEquals(1, pack.getprepackage());
		assertEquals(2, pack.getnexpackage());
		dao.execute("DELETE FROM T_EMP WHERE ID = '5'");
		// After the delete 4 rows remain, which makes 2 pages, so page 2 is the last and next
		// stays 2.
		pack.excutepackquery("select id, name from t_emp where id > '0'", 2);
		assertEquals(2, pack.getpackagecount());
		assertEquals(2, pack.getnexpackage());
		dao.execute("INSERT INTO T_EMP (ID, NAME) VALUES ('6', 'n1')");
		// The matching rows are ids 6 (n1), 2 (n2) and 1 (n1), so with the query's own descending
		// order page 1 is n1n2 and page 2 is n1.
		pack.excutepackquery("select name from t_emp where name < 'n3' order by id desc", 1);
		assertEquals(3, pack.getCount());
		assertEquals("n1n2", names(pack.getResultLst()));
		pack.excutepackquery("select name from t_emp where name < 'n3' order by id desc", 2);
		assertEquals("n1", names(pack.getResultLst()));
	}

	@Test
	public void packageSqlOfEachPage() throws Exception {
		for (int i = 1; i <= 5; i++) dao.execute("INSERT INTO T_EMP (ID, NAME) VALUES ('" + i + "', 'n" + i + "')");
		// getPackageString wraps the source query for the helper's current page, and the page is 1
		// until set_currentpackage changes it.
		SqlDivPackagHlpImpl hlp = new SqlDivPackagHlpImpl();
		hlp.setPackagesize(2);
		String src = "SELECT ID, NAME FROM T_EMP ORDER BY ID";
		assertEquals("n1n2", names(dao.executeQuery(hlp.getPackageString(src) + " ORDER BY ID")));
		hlp.set_currentpackage(2);
		assertEquals("n3n4", names(dao.executeQuery(hlp.getPackageString(src) + " ORDER BY ID")));
		// The count query yields one row whose single value comes back as the string "5".
		assertEquals("5", ((Map) dao.executeQuery(hlp.getcountsqlString(src)).get(0)).values().iterator().next());
		dao.execute("INSERT INTO T_EMP (ID, NAME) VALUES ('6', 'n4')");
		// In descending id order the rows are n4 (6), n5, n4 (4) and n3, so page 2 shows that the
		// inner ORDER BY is kept.
		assertEquals("n4n3", names(dao.executeQuery(hlp.getPackageString("SELECT NAME FROM T_EMP ORDER BY ID DESC"))));
	}
}
