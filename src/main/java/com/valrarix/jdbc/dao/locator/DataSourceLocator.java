/*
 * Holds one shared DataSourceFactory behind getInstance, so callers depend only on the two
 * abstract getDataSource methods.
 */
package com.valrarix.jdbc.dao.locator;

import javax.sql.DataSource;

public  abstract  class DataSourceLocator 
{
    private static final DataSourceLocator instance=new DataSourceFactory() ;
    public static DataSourceLocator getInstance()
    {
        return instance;
    }
    public abstract DataSource getDataSource(String stname);
    public abstract DataSource getDataSource();
    
}
