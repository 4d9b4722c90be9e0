/*
 * Links a user to a training content id through a row with the default ActiveAndroid key.
 */
package com.pelnebex.huyan365.model;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

/**
 * No id name is given, so the default Id key column applies.
 */
@Table(name = "UserNowContent")
public class UserNowContent  extends Model {
	@Column(name = "UserID")
	public long UserID;
    @Column(name = "TrainingContentID") 
	public long TrainingContentID;
	
	public long getUserID() {
		return UserID;
	}

	public void setUserID(long userID) {
		UserID = userID;
	}

	public long getTrainingContentID() {
		return TrainingContentID;
	}

	public void setTrainingContentID(long trainingContentID) {
		TrainingContentID = trainingContentID;
	}
}
