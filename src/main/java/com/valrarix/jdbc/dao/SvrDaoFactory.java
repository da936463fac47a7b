/*
 * Static factory for data-access objects: the SvrDaoInterFace ones come either from wrapping a
 * JNDI name in OracleDataSupportImp or from JndiLookupHelper, and the paging one is a new
 * OraclePackageImpl. These methods keep no instances of their own, so each call hands back what it
 * builds or fetches.
 */
package com.valrarix.jdbc.dao;

import com.valrarix.jdbc.dao.interf.SvrDaoInterFace;
import com.valrarix.jdbc.dao.pagediv.OraclePackageImpl;
import com.valrarix.jdbc.dao.pagediv.PackageDaoInterFace;

public class SvrDaoFactory {
    public static final String DBTYPE= "l";
    public static String _dzjndi ="jdbc/dzjndi";
    public static String _hrjndi ="jndi/springhr";
    public static SvrDaoInterFace  getSvrDaoInstance(String _jndiname) throws Exception{
        return new OracleDataSupportImp(_jndiname);
    }
    
    /**
     * The JNDI name argument is not used, since the paging object runs its queries through
     * PagedivDao.
     */
    public static PackageDaoInterFace getPackageDaoInstance(String _jndiname) throws Exception{
        return new OraclePackageImpl();
    }
    public static SvrDaoInterFace  getDivDao(String div_id) throws Exception{
    	return JndiLookupHelper.getSvrDaoInterFace(div_id);
    }
    /**
     * Always reads the _hrjndi field at call time, so reassigning that static field changes which
     * data source every later call uses.
     */
    public static SvrDaoInterFace getDzSysDao() throws Exception{
    	return  new OracleDataSupportImp(_hrjndi);
    }
}
