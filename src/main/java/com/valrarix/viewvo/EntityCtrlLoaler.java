/*
 * Declares an empty class with no fields, constructors or methods.
 */
package com.valrarix.viewvo;

public class EntityCtrlLoaler
{
}
