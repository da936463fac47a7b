/*
 * Contract for paged querying: set a page size, run a query for one page number, then read the
 * rows, total count, page count and neighbouring page numbers.
 */
package com.valrarix.jdbc.dao.pagediv;

import java.sql.SQLException;
import java.util.List;

public interface PackageDaoInterFace {
    public String getsql();
    public void setpackagesize(int packagesize);
    public void excutepackquery(String qrsql,int packagenum) throws SQLException;
    public int getCount() throws SQLException;
    public int getpackagecount() ;
    public int getCurrentpackage();
    public List getResultLst();
    public int getPagesize();
    public int getprepackage();
    public int getnexpackage();
}
