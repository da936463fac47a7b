/*
 * Pages an Oracle query by wrapping it in ROWNUM limits and running it through a new PagedivDao
 * each time. The object keeps state: excutepackquery stores the SQL, its total row count and the
 * page number, and the count, page-count and navigation getters read that stored state. Those
 * getters therefore reflect the last query run; before any query they report zero rows and page 1.
 */
package com.valrarix.jdbc.dao.pagediv;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;

public class OraclePackageImpl implements PackageDaoInterFace {
    private    Logger   log  = Logger.getLogger(OraclePackageImpl.class);

    private  List resultlst=new ArrayList();
    private  int  _packagesize=10;
    /**
     * Starts empty, so the first query always differs from it and triggers a count.
     */
    private  String _qrysql="";
    private  int  _qrycount;
    private  int  _currentpackage=1;

    public int getCount() throws SQLException {
        return _qrycount;
    }

    public int getCurrentpackage() {
        return _currentpackage;
    }

    public int getpackagecount() {
        // Rounds the division up. For example, 25 rows with a page size of 10 gives 2 + 1 = 3
        // pages. A page size of zero throws ArithmeticException here.
        return _qrycount/_packagesize+(_qrycount%_packagesize==0?0:1);
    }

    public void excutepackquery(String qrsql, int packagenum)
            throws SQLException {
        // The count query runs only when the SQL text differs from the last one, so paging through
        // the same SQL reuses the stored count.
        if(!_qrysql.equals(qrsql)){
            _qrysql=qrsql;
            _qrycount=this.qrycount(qrsql);
        }
        _currentpackage=packagenum;
        String packagesql = this.getpackagesql(qrsql,packagenum);
        log.debug("query sql is :[" + packagesql + "]");
        resultlst = new PagedivDao().query(packagesql);
        
    }

    public List getResultLst() {
        return this.resultlst;
    }

    public void setpackagesize(int packagesize) {
        this._packagesize=packagesize;
        
    }
    
    private int qrycount(String qrysql) throws SQLException {
        // PagedivDao.getcountsql cuts this text at its first FROM and re-prefixes it, which
        // reproduces this same statement.
        String countsql=("SELECT  COUNT(*) CNT FROM ("+qrysql+")");
        return new PagedivDao().getcountsql(countsql);
    }
    
    private String getpackagesql(String qrysql, int packagenum) {
        // For example, page 3 with a page size of 10 keeps ROWNUM<=30 inside and RN>20 outside,
        // giving rows 21 to 30. The outer filter uses the RN alias because ROWNUM alone cannot
        // skip leading rows.
        return "SELECT * FROM (SELECT T.*, ROWNUM RN FROM ("+qrysql+") T WHERE ROWNUM<="+packagenum*_packagesize+
            ") WHERE RN>"+(packagenum-1)*_packagesize;
    }

    public int getPagesize() {
        return this._packagesize;
    }

    public String getsql() {
        return this._qrysql;
    }

    public int getnexpackage() {
        // Stays on the last page instead of moving past it. With no rows counted the page count is
        // 0, so the current page is returned.
        if(this.getpackagecount()>_currentpackage){
            return _currentpackage+1;
        }else{
            return _currentpackage;
        }
    }

    public int getprepackage() {
        // Never goes below page 1.
        if(_currentpackage<=1){
            return _currentpackage;
        }else{
            return _currentpackage-1;
        }
    }

}
