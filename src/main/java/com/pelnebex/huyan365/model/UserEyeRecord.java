/*
 * Stores a user's usage record with start, end and create dates kept as strings.
 */
package com.pelnebex.huyan365.model;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

/**
 * 用户使用记录表
 */
@Table(id = "LocalID", name = "UserEyeRecord")
public class UserEyeRecord extends Model {
	/**
	 * Server-side id, separate from the LocalID key that getId() returns.
	 */
	@Column(name = "ID")
	public long ID;
	@Column(name = "UserID")
	public long UserID;
	@Column(name = "StartDate")
	public String StartDate;
	@Column(name = "EndDate")
	public String EndDate;
	@Column(name = "CreateDate")
	public String CreateDate;
	/**
	 * Defaults to 0 until it is set.
	 */
	@Column(name = "lastMis")
	public long lastMis = 0;

	public long getID() {
		return ID;
	}

	public void setID(long id) {
		ID = id;
	}

	public long getUserID() {
		return UserID;
	}

	public void setUserID(long userID) {
		UserID = userID;
	}

	public String getStartDate() {
		return StartDate;
	}

	public void setStartDate(String startDate) {
		StartDate = startDate;
	}

	public String getEndDate() {
		return EndDate;
	}

	public void setEndDate(String endDate) {
		EndDate = endDate;
	}

	public String getCreateDate() {
		return CreateDate;
	}

	public void setCreateDate(String createDate) {
		CreateDate = createDate;
	}

	public long getLastMis() {
		return lastMis;
	}

	public void setLastMis(long lastMis) {
		this.lastMis = lastMis;
	}

}
