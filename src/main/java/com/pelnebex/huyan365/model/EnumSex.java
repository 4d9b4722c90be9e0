package com.pelnebex.huyan365.model;

/** value equals the ordinal, since User.sex indexes values(). */
public enum EnumSex {
	Female("女", 0), Male("男", 1);

	private String name;
	private int value;

	private EnumSex(String name, int value) {
		this.name = name;
		this.value = value;
	}

	public String getName() {
		return name;
	}

	public int getValue() {
		return value;
	}
}
