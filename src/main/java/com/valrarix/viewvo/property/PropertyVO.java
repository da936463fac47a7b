/*
 * Describes one attribute of a named entity for display and editing: its value and display string,
 * type code, dictionary binding, group, reference target and flags such as primary key,
 * visibility, editability and nullability. Only some of these have setters in this contract; the
 * rest can only be read through it.
 */
package com.valrarix.viewvo.property;

import com.valrarix.viewvo.Naming;
import com.valrarix.viewvo.ValueObject;

/**
 * 属性VO
 */

public interface PropertyVO extends ValueObject, Naming {

	public String getDictname();

	public String getDicttype();

	public String getEntityName();

	public String getGroupname();

	public String getGrplocalname();

	public boolean isIsnullable();

	public void setIsnullable(boolean isnullable);

	public boolean isEditable();

	public boolean isModifynoteditable();

	public void setEditable(boolean editable);

	public boolean isPk();

	public boolean isLogicpk();

	public boolean isVisible();

	public void setVisible(boolean visible);

	public String getLocalName();

	public String getPropertyname();

	public String getPropertytype();

	public Object getProperyvalue();

	public String getQuerytype();

	public String getShowtype();

	public String getShowvalue();

	public void setShowvalue(String showvalue);

	public String getValuemask();

	public void setProperyvalue(Object properyvalue);

	public String getProplength();

	public void setProplength(String proplength);

	public String getOrderseq();

	public String getRefentity();

	public void setRefentity(String refentity);

	public String getRefproperty();

	/**
	 * Returns the type code as an int, while getPropertytype returns the same code as a string.
	 */
	public int getintPropertytype();

	public String getCheckrule();

	public String getDictfilter();

	/**
	 * In PropertyVOImpl, this check and isDictmodifyreadonly both test one stored flag, each
	 * against a different value.
	 */
	public boolean isDictreadonly();

	public boolean isDictmodifyreadonly();

	public String getRelsubentt();

	public void setDictreadonly(String _dictatt);

	public void setDictfilter(String _dictatt);
}
