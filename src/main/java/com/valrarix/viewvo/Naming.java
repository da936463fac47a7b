/*
 * Gives each value object a global name and a local name.
 */
package com.valrarix.viewvo;

public interface Naming
{
  public String getGlobleName();
  public String getLocalName();
}
