/*
 * Records the saved reading position of a user in one training content.
 */
package com.pelnebex.huyan365.model;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

/**
 * No id name is given, so ActiveAndroid uses its default key column, Id.
 */
@Table(name = "UserContentPosition")
public class UserContentPosition extends Model {
	@Column(name = "UserID")
	public long UserID;
    @Column(name = "TrainingContentID") 
	public long TrainingContentID;
    /**
     * ShowContent.getPos returns this value for stored training content.
     */
    @Column(name = "Position")
	public int Position;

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

	public int getPosition() {
		return Position;
	}

	public void setPosition(int position) {
		Position = position;
	}
}
