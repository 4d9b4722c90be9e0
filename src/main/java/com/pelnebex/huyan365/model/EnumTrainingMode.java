package com.pelnebex.huyan365.model;

/** The home screen's training modes, as the action bar names them. */
public enum EnumTrainingMode {
	Training("逐行训练"), Sport("字母训练"), TrainingReading("阅读训练"), Reading("轻松阅读");

	private String name;

	private EnumTrainingMode(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}
}
