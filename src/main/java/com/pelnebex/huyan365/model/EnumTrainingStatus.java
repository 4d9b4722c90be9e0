package com.pelnebex.huyan365.model;

/** A training session runs START, then WORK and PAUSE in turn. */
public enum EnumTrainingStatus {
	START, WORK, PAUSE
}
