/*
 * Holds one subentity's settings as filled in by XMLEntityParser: name, local name, link
 * condition, and operation and hint arrays. Setters store the references as given.
 */
package com.valrarix.viewvo.entity;

import com.valrarix.viewvo.ValueObject;

public class SubEttVOImpl implements ValueObject, SubEttVO
{
  private String subenttname;
  private String subenttchnName;
  private String mainlinkcon;
  private String[] operates;
  private String[] operatehints;
  public void setMainlinkcon(String mainlinkcon) {
    this.mainlinkcon = mainlinkcon;
  }

  /**
   * Returns the stored array itself, so callers that change its elements change this object.
   */
  public String[] getOperates() {
    return operates;
  }

  public void setOperates(String[] operates) {
    this.operates = operates;
  }

  public String getSubenttname() {
    return subenttname;
  }

  public void setSubenttname(String subenttname) {
    this.subenttname = subenttname;
  }

  public void setSubenttchnName(String subenttchnName) {
    this.subenttchnName = subenttchnName;
  }

  public String getMainlinkcon() {
    return mainlinkcon;
  }

  /**
   * The global name is the subentity name, which EntityVOImpl.getSubentity matches ignoring case.
   */
  public String getGlobleName()
  {
    return subenttname;
  }

  public String getLocalName()
  {
    return subenttchnName;
  }

  public String[] getOperatehints()
  {
    return operatehints;
  }

  public void setOperatehints(String[] operatehints)
  {
    this.operatehints = operatehints;
  }
}
