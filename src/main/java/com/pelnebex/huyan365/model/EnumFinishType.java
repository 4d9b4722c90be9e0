package com.pelnebex.huyan365.model;

/** The values of AppReveralTraining.is_not_finish: 1 not finished, 0 finished. */
public enum EnumFinishType {
	Finish(0), NotFinish(1);

	private int value;

	private EnumFinishType(int value) {
		this.value = value;
	}

	public int getValue() {
		return value;
	}
}
