/*
 * Stores downloadable reading material as an ActiveAndroid row. The ID column holds a server id,
 * separate from the LocalID primary key behind getId(). The accessors read and write the public
 * fields directly. getRealID chooses which of the two ids to report.
 */
package com.pelnebex.huyan365.model;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

/**
 * LocalID is the primary key column, so getId() never returns the ID column.
 */
@Table(id = "LocalID", name = "TrainingContent")
public class TrainingContent extends Model {
	@Column(name = "ID")
	public int ID;
	@Column(name = "Title")
	public String Title;
	@Column(name = "CategoryID")
	public int CategoryID;
	/**
	 * The column and field keep the spelling Breif, and getBreif and setBreif match it.
	 */
	@Column(name = "Breif")
	public String Breif;
	@Column(name = "Content")
	public String Content;
	@Column(name = "IsVisible")
	public int IsVisible;
	@Column(name = "UserID")
	public long UserID;
	@Column(name = "DownloadAmount")
	public int DownloadAmount;
	@Column(name = "CreateDate")
	public String CreateDate;
	@Column(name = "PicUrl")
	public String PicUrl;
	@Column(name = "DownloadUserID")
	public long DownloadUserID;

	public int getID() {
		return ID;
	}

	public void setID(int id) {
		ID = id;
	}

	public String getTitle() {
		return Title;
	}

	public void setTitle(String title) {
		Title = title;
	}

	public int getCategoryID() {
		return CategoryID;
	}

	public void setCategoryID(int categoryID) {
		CategoryID = categoryID;
	}

	public String getBreif() {
		return Breif;
	}

	public void setBreif(String breif) {
		Breif = breif;
	}

	public String getContent() {
		return Content;
	}

	public void setContent(String content) {
		Content = content;
	}

	public int getIsVisible() {
		return IsVisible;
	}

	public void setIsVisible(int isVisible) {
		IsVisible = isVisible;
	}

	public long getUserID() {
		return UserID;
	}

	public void setUserID(long userID) {
		UserID = userID;
	}

	public int getDownloadAmount() {
		return DownloadAmount;
	}

	public void setDownloadAmount(int downloadAmount) {
		DownloadAmount = downloadAmount;
	}

	public String getCreateDate() {
		return CreateDate;
	}

	public void setCreateDate(String createDate) {
		CreateDate = createDate;
	}

	public String getPicUrl() {
		return PicUrl;
	}

	public void setPicUrl(String picUrl) {
		PicUrl = picUrl;
	}

	public long getDownloadUserID() {
		return DownloadUserID;
	}

	public void setDownloadUserID(long downloadUserID) {
		DownloadUserID = downloadUserID;
	}

	/**
	 * Prefers the local key once the row is saved with a positive key, and otherwise falls back to
	 * the server ID. For example, an unsaved row with ID 25 gives 25, while a saved row with key 3
	 * gives 3 whatever its ID is.
	 */
	public long getRealID() {
		return getId() != null && getId() > 0 ? getId() : getID();
	}
}
