/*
 * Integer codes matched against property show types and query types.
 */
package com.valrarix.viewvo.entity;

public interface EntityCtrlInfo
{
  public static int SIMPLE_DISPLAY=1;
  public static int DETAIL_DISPLAY=2;

  public static int SIMPLE_QUERY=1;
  public static int COMP_QUERY=2;
}
