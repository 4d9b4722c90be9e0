/*
 * Two bare constants, Text and Pic, carrying no values or names.
 */
package com.pelnebex.huyan365.model;

public enum EnumMode {
	Text, Pic
}
