/*
 * Read view of a dictionary entry, plus the child and parent links that tree building sets;
 * DictItemImpl implements it.
 */
package com.valrarix.dict.item;

import com.valrarix.viewvo.Naming;
import com.valrarix.viewvo.ValueObject;

import java.util.List;

public interface DictItemInter extends ValueObject, Naming {

	public String getDM();

	public String getMC();

	public String getPY();

	public String getPID();

	public List get_childdictitems();

	public DictItemInter getParentdictitem();

	public void addchilddictitems(DictItemInter childdictitem);

	public void setParentdictitem(DictItemInter parentdictitem);

}
