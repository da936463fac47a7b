/*
 * Declares a public class that has no fields or methods.
 */
package com.valrarix.dict;

public class DictFilterCondiHlp {

}
