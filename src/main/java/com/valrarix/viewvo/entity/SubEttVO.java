/*
 * Describes a child entity: its name, its link condition to the parent, and its permitted
 * operations with hints.
 */
package com.valrarix.viewvo.entity;

import com.valrarix.viewvo.Naming;
import com.valrarix.viewvo.ValueObject;

public interface SubEttVO extends ValueObject,Naming {
   public String[] getOperates();
   public String[] getOperatehints();
   public String getSubenttname();
   public String getMainlinkcon();
}
