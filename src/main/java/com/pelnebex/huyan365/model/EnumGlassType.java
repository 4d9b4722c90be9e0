package com.pelnebex.huyan365.model;

import android.graphics.Color;

/**
 * The two sides of the lens flipper. value equals the ordinal: the code indexes values() and
 * two-element tables by it, and 1 - value turns the flipper over.
 */
public enum EnumGlassType {
	Zheng("A", 0, "A面看清了", Color.rgb(0x1e, 0x88, 0xe5)), Fu("B", 1, "B面看清了", Color.rgb(0xe5, 0x39, 0x35));

	private String name;
	private int value;
	private String btnShowName;
	private int color;

	private EnumGlassType(String name, int value, String btnShowName, int color) {
		this.name = name;
		this.value = value;
		this.btnShowName = btnShowName;
		this.color = color;
	}

	public String getName() {
		return name;
	}

	public int getValue() {
		return value;
	}

	public String getBtnShowName() {
		return btnShowName;
	}

	public int getColor() {
		return color;
	}
}
