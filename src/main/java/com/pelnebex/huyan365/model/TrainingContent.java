package com.pelnebex.huyan365.model;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

/**
 * The getters and setters mirror the public columns. Breif is the stored column name, so renaming
 * it changes the table.
 */
@Table(id = "LocalID", name = "TrainingContent")
public class TrainingContent extends Model {
	@Column(name = "ID")
	public int ID;
	@Column(name = "Title")
	public String Title;
	@Column(name = "CategoryID")
	public int CategoryID;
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

	public void setID(int i) {
		ID = i;
	}

	public String getTitle() {
		return Title;
	}

	public void setTitle(String c) {
		Title = c;
	}

	public int getCategoryID() {
		return CategoryID;
	}

	public void setCategoryID(int u) {
		CategoryID = u;
	}

	public String getBreif() {
		return Breif;
	}

	public void setBreif(String u) {
		Breif = u;
	}

	public String getContent() {
		return Content;
	}

	public void setContent(String u) {
		Content = u;
	}

	public int getIsVisible() {
		return IsVisible;
	}

	public void setIsVisible(int i) {
		IsVisible = i;
	}

	public long getUserID() {
		return UserID;
	}

	public void setUserID(long fName) {
		UserID = fName;
	}

	public int getDownloadAmount() {
		return DownloadAmount;
	}

	public void setDownloadAmount(int d) {
		DownloadAmount = d;
	}

	public String getCreateDate() {
		return CreateDate;
	}

	public void setCreateDate(String c) {
		CreateDate = c;
	}

	public String getPicUrl() {
		return PicUrl;
	}

	public void setPicUrl(String p) {
		PicUrl = p;
	}

	public long getDownloadUserID() {
		return DownloadUserID;
	}

	public void setDownloadUserID(long fName) {
		DownloadUserID = fName;
	}

	/**
	 * This gives the local row id once saved and above 0, otherwise the server ID. Both come back
	 * as one long, so callers cannot tell which they received.
	 */
	public long getRealID() {
		return getId() != null && getId() > 0 ? getId() : getID();
	}
}
