package com.pelnebex.huyan365.model;

/**
 * The shelf's built-in entries. EnglishLetter is negative, so it is never a saved row; Add is 0,
 * the entry that opens the file chooser.
 */
public enum EnumDefaultTrainingContent {
	EnglishLetter("字母表", -1), Add("添加", 0);

	private String name;
	private int value;

	private EnumDefaultTrainingContent(String name, int value) {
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
