/*
 * Builds SQL strings without running them. The page query wraps the source SQL in the same ROWNUM
 * limits that OraclePackageImpl uses, and the count query selects COUNT(*) over it as a subquery.
 * The page size defaults to 10 and the page to 1.
 */
package com.valrarix.jdbc.dao.pagediv;

public class SqlDivPackagHlpImpl implements SqlDivPackagHlp {

    private int packagesize = 10;

    private int _currentpackage = 1;

    public SqlDivPackagHlpImpl() {

    }

    /**
     * The page number is not checked; page 0 gives ROWNUM<=0, so the built query returns no rows.
     */
    public SqlDivPackagHlpImpl(int currpackage) {
        this._currentpackage = currpackage;
    }

    /**
     * @return the packagesize
     */
    public int getPackagesize() {
        return packagesize;
    }

    /**
     * @param packagesize
     *            the packagesize to set
     */
    public void setPackagesize(int packagesize) {
        this.packagesize = packagesize;
    }

    public String getPackageString(String srcsql) {
        StringBuffer packagesql = new StringBuffer(" SELECT * FROM (SELECT T.*, ROWNUM RN FROM ");
        // For example, page 2 with size 10 gives ROWNUM<=20 and RN>10, which selects rows 11 to
        // 20.
        packagesql.append("(" + srcsql + ") T ").append(
                "WHERE ROWNUM<=" + _currentpackage * packagesize);
        packagesql.append(") WHERE RN>" + (_currentpackage - 1) * packagesize);
        return packagesql.toString();
    }

    public String getcountsqlString(String srcsql) {
        // Unlike the PagedivDao count, the COUNT(*) column here has no CNT alias.
        StringBuffer packagesql = new StringBuffer(" SELECT COUNT(*) FROM ");
        packagesql.append("(" + srcsql + ")");

        return packagesql.toString();

    }

    /**
     * @return the _currentpackage
     */
    public int get_currentpackage() {
        return _currentpackage;
    }

    /**
     * @param _currentpackage
     *            the _currentpackage to set
     */
    public void set_currentpackage(int _currentpackage) {
        this._currentpackage = _currentpackage;
    }

}
