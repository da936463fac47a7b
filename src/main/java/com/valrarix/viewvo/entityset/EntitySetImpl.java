/*
 * Implements EntitySet with a List of EntityVO entries kept in insertion order. The two-argument
 * constructor uses a list the caller supplies instead of the empty default.
 */
package com.valrarix.viewvo.entityset;

import com.valrarix.viewvo.entity.EntityVO;

import java.util.ArrayList;
import java.util.List;

public class EntitySetImpl implements EntitySet {
	private String _entityname;

	private List enttlst = new ArrayList();

	public EntitySetImpl(String entityName) {
		_entityname = entityName;
	}

	public EntitySetImpl(String entityName, List evolst) {
		this._entityname = entityName;
		// Stores the caller's list reference itself, so later adds and removes here also show up
		// in that list.
		this.enttlst = evolst;
	}

	public String getEntityName() {
		return _entityname;
	}

	public EntityVO getEntityVO(int i) {
		if (this.enttlst.get(i) != null) {
			return (EntityVO) this.enttlst.get(i);
		} else {
			return null;
		}
	}

	public int getEntityVoCount() {
		return this.enttlst.size();
	}

	public void addEntityVO(EntityVO evo) {
		this.enttlst.add(evo);
	}

	public void removeEntity(int i) {
		this.enttlst.remove(i);
	}

}
