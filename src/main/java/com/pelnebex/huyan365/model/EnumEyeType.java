/*
 * Names the three eye modes, each with a display label, a numeric value and a standard count: 50,
 * 50 and 40.
 */
package com.pelnebex.huyan365.model;

public enum EnumEyeType {
	LEFT("左", 0, 50), RIGHT("右", 1, 50), DOUBLE("双", 2, 40);

	private String name;
	private int value;
	/**
	 * The initializer is always overwritten by the constructor.
	 */
	private int standardCount = 1;

	private EnumEyeType(String name, int value, int standardCount) {
		this.name = name;
		this.value = value;
		this.standardCount = standardCount;
	}

	/**
	 * @return the name
	 */
	public String getName() {
		return name;
	}

	/**
	 * @return the value
	 */
	public int getValue() {
		return value;
	}

	/**
	 * @return the standardCount
	 */
	public int getStandardCount() {
		return standardCount;
	}
}
