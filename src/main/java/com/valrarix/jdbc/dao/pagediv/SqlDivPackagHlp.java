/*
 * Builds paged and count SQL strings for a query from a page size and current page held by the
 * implementation.
 */
package com.valrarix.jdbc.dao.pagediv;

public interface SqlDivPackagHlp {
    public void setPackagesize(int packagesize);

    public String getPackageString(String srcsql);

    public String getcountsqlString(String srcsql);

    public void set_currentpackage (int _currentpackage);

}
