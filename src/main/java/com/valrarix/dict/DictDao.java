/*
 * Loads one dictionary table's rows through the inherited oradao. It first checks the table name
 * against a character whitelist, then builds a query whose DM, MC, PY and PID columns callers read
 * by name.
 */
package com.valrarix.dict;

import com.valrarix.jdbc.dao.AbsOraDao;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;

public class DictDao extends AbsOraDao {
	private Logger log = Logger.getLogger(DictDao.class);

	public static DictDao newInstance() {
		return new DictDao();
	}

	private DictDao() {

	}

	public List getDctcontent(String dictname) {
		List retlst = new ArrayList();
		// 字典名直接拼入 SQL，只允许表名字符
		if (dictname == null || !dictname.matches("[A-Za-z0-9_.$#]+")) {
			log.error(new StringBuilder("Invalid dictionary name:").append(dictname).toString());
			// A rejected name yields an empty list, and no query is run.
			return retlst;
		}
		String sqlstr = getdictsql(dictname);
		try {
			log.debug(new StringBuilder("Loading dictionary:").append(dictname).toString());
			retlst = oradao.executeQuery(sqlstr);
		} catch (SQLException e) {
			log.error(new StringBuilder("Load dictionary :").append(dictname).append("failure reason:")
					.append(e.toString()).toString());
			// A failed query is logged and rethrown as an unchecked exception; the finally block
			// still closes oradao.
			throw new IllegalStateException("Load dictionary :" + dictname + " failure", e);
		} finally {
			oradao.close();
		}
		return retlst;
	}

	// 道教师与员工表不同字段 特殊处理。
	private String getdictsql(String dictname) {
		String sqlstr = new StringBuilder("SELECT DM, MC,PY,PID FROM ").append(dictname).toString();
		// The teacher table's columns are aliased onto DM, MC and PY, with an empty PID, so its
		// rows carry the same keys as other tables.
		if (dictname.equals("T_TRAIN_TEACHER")) {
			sqlstr = new StringBuilder(
					"SELECT  TEACHERID AS DM ,TEACHERNAME AS MC ,WORKID AS PY ,''AS PID  FROM ").append(dictname).toString();
		}

		return sqlstr;
	}

}
