/*
 * Sums a user's left, right and double-eye counts and durations for one date and date unit.
 */
package com.pelnebex.huyan365.model;

import java.util.Date;

public class SportRecord {

	public int leftcount;
	public int rightcount;
	public int doublecount;
	public int allcount;
	// 左眼训练时长
	public int leftDuration = 0;
	// 右眼训练时长
	public int rightDuration = 0;
	// 双眼训练时长
	public int doubleDuration = 0;

	public Date date;
	public EnumDateType dateType;
	public String showDate;
	public int userID;

	/**
	 * Defaults to a day unit and an empty display date; date stays null.
	 */
	public SportRecord() {
		dateType = EnumDateType.DAY;
		showDate = "";
	}
}
