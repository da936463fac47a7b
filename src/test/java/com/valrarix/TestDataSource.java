package com.valrarix;

import com.valrarix.dict.DictLocator;
import com.valrarix.jdbc.dao.ContainerType;
import com.valrarix.jdbc.dao.JndiLookupHelper;
import com.valrarix.jdbc.dao.SvrDaoFactory;

import java.sql.Connection;
import java.sql.Statement;

import javax.naming.Context;
import javax.naming.InitialContext;

import org.h2.jdbcx.JdbcDataSource;

/**
 * Does the servlet container's part for the tests and the example: binds an H2 data source in
 * Oracle mode (standing in for the Oracle server) in Tomcat's naming (standing in for the
 * container's JNDI) under the names the library looks up, and runs the shipped schema.
 */
public class TestDataSource {
	private static JdbcDataSource _ds;

	public static synchronized void bind() throws Exception {
		// Later calls return at once, so the schema script runs and the names are bound only once
		// per JVM.
		if (_ds != null) return;
		// Both properties must be set before the first InitialContext is created so that "java:"
		// names resolve through Tomcat's naming.
		System.setProperty(Context.INITIAL_CONTEXT_FACTORY, "org.apache.naming.java.javaURLContextFactory");
		System.setProperty(Context.URL_PKG_PREFIXES, "org.apache.naming");
		JdbcDataSource ds = new JdbcDataSource();
		// DB_CLOSE_DELAY=-1 keeps the in-memory database and its tables alive while no connection
		// is open.
		ds.setURL("jdbc:h2:mem:hrsys;MODE=Oracle;DB_CLOSE_DELAY=-1");
		Context ctx = new InitialContext();
		// Each parent context is created before its child, and every name bound below needs its
		// intermediate context to exist.
		ctx.createSubcontext("java:");
		ctx.createSubcontext("java:comp");
		ctx.createSubcontext("java:comp/env");
		ctx.createSubcontext("java:comp/env/jndi");
		ctx.createSubcontext("java:comp/env/jdbc");
		// All three names point at one data source, so DAOs reached through any of them share the
		// same tables.
		ctx.bind("java:comp/env/" + ContainerType.getJndiName(), ds);
		ctx.bind("java:comp/env/" + SvrDaoFactory._hrjndi, ds);
		// The "01" suffix is the code SvrDaoTest passes to getDivDao.
		ctx.bind("java:comp/env/" + JndiLookupHelper.infjndi + "01", ds);
		sql(ds, "RUNSCRIPT FROM 'classpath:configfiles/sql/dicttables.sql'");
		// Set only after the schema has run.
		_ds = ds;
	}

	/** Fresh rows in the dictionary tables, and an empty dictionary cache. */
	public static void seedDicts() throws Exception {
		bind();
		// Deleting first leaves exactly these rows, which the tests count: 3 in T_DM_XB and 4 in
		// T_DM_BM.
		sql(_ds, "DELETE FROM T_DM_XB; DELETE FROM T_DM_BM; DELETE FROM T_TRAIN_TEACHER;"
				+ "INSERT INTO T_DM_XB VALUES ('1','男','NAN',NULL), ('2','女','NV',NULL), ('9','未说明','WSM',NULL);"
				+ "INSERT INTO T_DM_BM VALUES ('01','总部','ZB',NULL), ('0101','人事处','RSC','01'), ('0102','财务处','CWC','01'), ('02','分部','FB',NULL);"
				+ "INSERT INTO T_TRAIN_TEACHER VALUES ('T1','张老师','W001')");
		// Cleared after the rows are reset; otherwise a dictionary cached by an earlier test keeps
		// serving its old rows.
		DictLocator.getInstance().removeAllDictionary();
	}

	/**
	 * One call may carry several ';'-separated statements, as seedDicts passes.
	 */
	private static void sql(JdbcDataSource ds, String sql) throws Exception {
		try (Connection conn = ds.getConnection(); Statement stmt = conn.createStatement()) {
			stmt.execute(sql);
		}
	}
}
