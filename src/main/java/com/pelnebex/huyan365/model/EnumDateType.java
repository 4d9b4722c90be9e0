/*
 * Date-type choice with a single constant, DAY, and no extra data.
 */
package com.pelnebex.huyan365.model;

public enum EnumDateType {
	DAY
}
