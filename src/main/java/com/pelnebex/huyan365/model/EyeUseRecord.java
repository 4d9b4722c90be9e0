/*
 * Holds a user's eye-use counts for one date and date unit; it is plain data that is not stored.
 */
package com.pelnebex.huyan365.model;

import java.util.Date;

public class EyeUseRecord {
	public EnumEyeType eyeType;
	public EnumDateType dateType;
	public Date date;
	public String showDate;

	public int count;
	public int overcount;
	public long lastTime;
	public int userID;

	/**
	 * Defaults to the right eye, a day unit and an empty display date; date stays null.
	 */
	public EyeUseRecord() {
		eyeType = EnumEyeType.RIGHT;
		dateType = EnumDateType.DAY;
		showDate = "";
	}
}
