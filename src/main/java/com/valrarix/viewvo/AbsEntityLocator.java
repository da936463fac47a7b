/*
 * Exposes one shared entity locator: a static EnitityFactory, created when this class loads, that
 * looks up EntityVO objects by name.
 */
package com.valrarix.viewvo;

import com.valrarix.viewvo.entity.EntityVO;

public abstract class AbsEntityLocator {
    private static EnitityFactory _instance=new EnitityFactory();
    public static AbsEntityLocator getInstance()
    {
      return _instance;
    }
    public abstract  EntityVO getEnityVO(String entityName);
    public abstract void refeshentity();
    public abstract void removeEntity(String entityName);
}
