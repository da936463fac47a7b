/*
 * Holds one property's metadata and current value as mutable fields, implementing PropertyVO and
 * inheriting the ET_* codes from PropertyType. The type code is kept as a string: setPropertytype
 * fills in ET_TEXT for empty input, and getintPropertytype parses the string back to an int.
 * compareTo orders properties by orderseq read as an integer. Dictionary read-only state is a
 * single string flag that two boolean checks test against different values.
 */
package com.valrarix.viewvo.property;

/**
 * 实例的属性VO
 */

public class PropertyVOImpl implements PropertyVO, Comparable, PropertyType {
	/**
	 * 对象实体的名字
	 */
	protected String entityName;

	/**
	 * 属性名称
	 */
	protected String propertyname;

	/**
	 * 属性值
	 */
	protected Object properyvalue;

	/**
	 * 属性本地名称
	 */
	protected String localName;

	/**
	 * Starts as an empty string rather than null, so getShowvalue returns a non-null value until
	 * null is set explicitly.
	 */
	protected String showvalue = "";

	protected String propertytype;// 属性值类型(对应于ET_*常量)

	/**
	 * Must be given a non-null value through setDictreadonly before isDictreadonly or
	 * isDictmodifyreadonly runs, because both call equals on it.
	 */
	private String dictreadonly;

	protected String valuemask; // 屏蔽值

	protected String dictname;

	protected String dicttype;

	/**
	 * 属性组名
	 */
	protected String groupname;

	/**
	 * 属性组本地名
	 */
	protected String grplocalname;

	/**
	 * 属性查询条件
	 */
	protected String querytype;

	/**
	 * 属性显示类型(如果是可编辑的，表示编辑对象的类型)
	 */
	protected String showtype;

	/**
	 * 是否主建
	 */
	protected boolean pk;
	
	/**
	 * 是否逻辑主键
	 */
	protected boolean logicpk;

	/**
	 * 是否可见
	 */
	protected boolean visible;
	/**
	 * 是否可编辑
	 */
	protected boolean editable;

	/**
	 * 是否非强制编辑
	 */
	protected boolean modifynoteditable;

	/**
	 * 是否可为空
	 */
	protected boolean isnullable;

	/**
	 * 属性长度
	 */
	protected String proplength;

	// 排序序号，compareTo 按其数值比较
	private String orderseq;

	private String refentity;

	private String refproperty;

	private String checkrule;
	
	private String dictfilter;
	
	private String relsubentt;
	
	public String getRelsubentt() {
		return relsubentt;
	}

	public void setRelsubentt(String relsubentt) {
		this.relsubentt = relsubentt;
	}

	/**
	 * Sets only the entity and property names. Every boolean flag starts false, and every other
	 * string starts null except showvalue.
	 */
	public PropertyVOImpl(String entt, String propname) {
		this.entityName = entt;
		this.propertyname = propname;
	}

	/**
	 * 得到字属性对应的数据字典名称
	 * 
	 * @return String
	 */
	public String getDictname() {
		return dictname;
	}

	/**
	 * 设置属性对应的数据字典名称
	 * 
	 * @param dictname
	 *            String
	 */
	public void setDictname(String dictname) {
		this.dictname = dictname;
	}

	/**
	 * 得到属性对应的数据字典类型
	 * 
	 * @return String
	 */
	public String getDicttype() {
		return dicttype;
	}

	/**
	 * 设置属性对应的数据字典类型
	 * 
	 * @param dicttype
	 *            String
	 */
	public void setDicttype(String dicttype) {
		this.dicttype = dicttype;
	}

	/**
	 * 得到实体的名字
	 * 
	 * @return String
	 */
	public String getEntityName() {
		return entityName;
	}

	/**
	 * 得到属性组的名字
	 * 
	 * @return String
	 */
	public String getGroupname() {
		return groupname;
	}

	public void setGroupname(String groupname) {
		this.groupname = groupname;
	}

	/**
	 * 得到属性组的显示名称
	 * 
	 * @return String
	 */
	public String getGrplocalname() {
		return grplocalname;
	}

	public void setGrplocalname(String grplocalname) {
		this.grplocalname = grplocalname;
	}

	/**
	 * isIsnullable 判断属性是否可以为空
	 * <p>
	 * 
	 * @return boolean
	 */
	public boolean isIsnullable() {
		return isnullable;
	}

	public void setIsnullable(boolean isnullable) {
		this.isnullable = isnullable;
	}

	public boolean isEditable() {
		return editable;
	}

	public void setEditable(boolean editable) {
		this.editable = editable;
	}

	public boolean isModifynoteditable() {
		return modifynoteditable;
	}

	/**
	 * Stores its argument unchanged in modifynoteditable, which is the field that
	 * isModifynoteditable reads.
	 */
	public void setModifyeditable(boolean m_noteditvalue) {
		this.modifynoteditable = m_noteditvalue;
	}

	public boolean isPk() {
		return pk;
	}

	public void setPk(boolean pk) {
		this.pk = pk;
	}

	public boolean isVisible() {
		return visible;
	}

	public void setVisible(boolean visible) {
		this.visible = visible;
	}

	public String getLocalName() {
		return localName;
	}

	public void setLocalName(String localName) {
		this.localName = localName;
	}

	public String getPropertyname() {
		return propertyname;
	}

	/**
	 * 得到属性值类型
	 * 
	 * @return String
	 */
	public String getPropertytype() {
		return propertytype;
	}

	/**
	 * Null or empty input is replaced by the decimal string of ET_TEXT, which is "1". A string of
	 * spaces is not empty, so it is stored as given.
	 */
	public void setPropertytype(String propertytype) {
		if (propertytype == null || propertytype.equals("")) {
			propertytype = String.valueOf(ET_TEXT);
		}
		this.propertytype = propertytype;
	}

	/**
	 * 得到属性值
	 * 
	 * @return Object
	 */
	public Object getProperyvalue() {
		return properyvalue;
	}

	public void setProperyvalue(Object properyvalue) {
		this.properyvalue = properyvalue;
	}

	public String getQuerytype() {
		return querytype;
	}

	public void setQuerytype(String querytype) {
		this.querytype = querytype;
	}

	public String getShowtype() {
		return showtype;
	}

	public void setShowtype(String showtype) {
		this.showtype = showtype;
	}

	/**
	 * 得到属性的字符串表现形式的值
	 * 
	 * @return String
	 */
	public String getShowvalue() {
		return showvalue;
	}

	public void setShowvalue(String showvalue) {
		this.showvalue = showvalue;
	}

	public String getValuemask() {
		return valuemask;
	}

	public void setValuemask(String valuemask) {
		this.valuemask = valuemask;
	}

	/**
	 * 得到属性的长度
	 * 
	 * @return String
	 */
	public String getProplength() {
		return proplength;
	}

	public void setProplength(String proplength) {
		this.proplength = proplength;
	}

	public String getOrderseq() {
		return orderseq;
	}

	public void setOrderseq(String orderseq) {
		this.orderseq = orderseq;
	}

	/**
	 * Orders by orderseq read as an integer. Null or empty values sort before numbered ones, two
	 * such values count as equal, and any argument that is not a PropertyVOImpl makes this object
	 * compare as smaller. For example, "3" against "12" gives a negative result, because the
	 * comparison is numeric and not by string order.
	 */
	public int compareTo(Object ob) {
		if (!(ob instanceof PropertyVOImpl))
			return -1;
		// 比较顺序是根据 orderseq
		String comparesq = ((PropertyVOImpl) ob).orderseq;
		if (orderseq == null || orderseq.equals(""))
			return (comparesq == null || comparesq.equals("")) ? 0 : -1; // 该情况被判为小
		// Reached when this object has a number and the other has none; returning 1 places this
		// object after the other.
		if (comparesq == null || comparesq.equals(""))
			return 1; // 该情况被判为小

		// Integer.valueOf throws NumberFormatException if either orderseq is not a plain decimal
		// integer, for example "2a" or " 5".
		return Integer.valueOf(orderseq).compareTo(Integer.valueOf(comparesq));
	}

	/**
	 * Returns the bare property name, with no entity name added.
	 */
	public String getGlobleName() {
		return propertyname;
	}

	public String getRefentity() {
		return refentity;
	}

	public void setRefentity(String refentity) {
		this.refentity = refentity;
	}

	public String getRefproperty() {
		return refproperty;
	}

	public void setRefproperty(String refproperty) {
		this.refproperty = refproperty;
	}

	/**
	 * A null value, or one that is blank after trimming, yields ET_TEXT. Otherwise the untrimmed
	 * string is parsed, so "6" gives ET_DATE, while " 6" or any non-numeric text makes
	 * Integer.valueOf throw NumberFormatException.
	 */
	public int getintPropertytype() {
		if (propertytype != null && !propertytype.trim().equals(""))
			return Integer.valueOf(propertytype).intValue();
		else
			return ET_TEXT;
	}

	public String getCheckrule() {
		return checkrule;
	}

	public void setCheckrule(String checkrule) {
		this.checkrule = checkrule;
	}

	public String getDictfilter() {
		return dictfilter;
	}

	public void setDictfilter(String dictfilter) {
		this.dictfilter = dictfilter;
	}

	/**
	 * True only when the flag is exactly "1".
	 */
	public boolean isDictreadonly() {
		return dictreadonly.equals("1");
	}

	/**
	 * True only when the flag is exactly "2", so this check and isDictreadonly are never both
	 * true.
	 */
	public boolean isDictmodifyreadonly() {
		return dictreadonly.equals("2");
	}

	public void setDictreadonly(String dictatt) {
		this.dictreadonly = dictatt;
	}

	public boolean isLogicpk() {
		return logicpk;
	}

	public void setLogicpk(boolean logicpk) {
		this.logicpk = logicpk;
	}

}
