/*
 * Runs paging SQL through the oradao inherited from AbsOraDao and closes it after each statement,
 * whether the statement succeeds or fails. For count queries, it turns the first row's CNT value
 * into an int.
 */
package com.valrarix.jdbc.dao.pagediv;

import com.valrarix.jdbc.dao.AbsOraDao;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/*
 ********************************************************************
 **** <b>类应用说明</b>：分页查询
 ********************************************************************
 */

public class PagedivDao extends AbsOraDao {

    public int getcountsql(String qrysql) throws SQLException {
        String qry = qrysql.toUpperCase();
        int frombef = qry.indexOf("FROM");
        // Keeps the original text from the first "FROM", matched case-insensitively through the
        // upper-case copy, and puts its own select list in front. For example, "select a from t"
        // becomes "SELECT  COUNT(*) CNT from t". Text with no FROM gives an index of -1, and
        // substring then throws.
        String countsql = ("SELECT  COUNT(*) CNT " + qrysql.substring(frombef));
        List result =new ArrayList();
        try {
           result = oradao.executeQuery(countsql);
        } catch (SQLException e) {
            e.printStackTrace();
            throw e;
        }finally{
            // Closing in finally releases the DAO's resources even when the query throws.
            oradao.close();
        }

        if (result.size() > 0) {
            // Reads rows as Maps holding CNT as a String; an empty result counts as 0.
            String reslt = (String) ((Map) result.get(0)).get("CNT");
            return Integer.valueOf(reslt).intValue();
        } else {
            return 0;
        }
    }

    public List query(String qrysql) throws SQLException {
        List result =new ArrayList();
        try {
            result = oradao.executeQuery(qrysql);
        } catch (SQLException e) {
            e.printStackTrace();
            throw e;
        }finally{
            oradao.close();
        }
        return result;
    }

}
