/*
 * Defines an indexed, mutable collection of EntityVO objects that all share one entity name.
 */
package com.valrarix.viewvo.entityset;

import com.valrarix.viewvo.entity.EntityVO;

public interface EntitySet {
	public String getEntityName();

	public int getEntityVoCount();

	public EntityVO getEntityVO(int index);

	public void removeEntity(int index);

	public void addEntityVO(EntityVO vo);
}
