/*
 * Marker interface with no methods, extended by EntityVO and SubEttVO.
 */
package com.valrarix.viewvo;

public interface ValueObject {
}
