/*
 * Application object that sets up ActiveAndroid's database and the default image loader when the
 * process starts. The flags are plain in-memory fields, never saved, so each starts false in a new
 * process. One screen sets a flag, another reads it, and nothing here resets a flag after it is
 * read.
 */
package com.pelnebex.huyan365.util;

import android.app.Application;

import com.activeandroid.ActiveAndroid;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

/**
 * Opens the database and the image loader, and holds the flags the screens leave for each other
 * (content changed, user changed, need reload, ...).
 */
public class MyApplication extends Application {
	private boolean loggedIn;
	private boolean userInfoChanged;
	private boolean userChanged;
	private boolean needReloadData;
	private boolean needRefreshView;
	private boolean contentChanged;
	private boolean needsReset;

	@Override
	public void onCreate() {
		super.onCreate();
		// Model queries and saves rely on this set-up, so it has to run before any screen touches
		// the database.
		ActiveAndroid.initialize(this);
		// The ImageLoader singleton lasts for the whole process, so it is configured only when
		// nothing has set it up yet.
		if (!ImageLoader.getInstance().isInited()) {
			ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
		}
	}

	public boolean isLoggedIn() {
		return loggedIn;
	}

	public void setLoggedIn(boolean loggedIn) {
		this.loggedIn = loggedIn;
	}

	public boolean isUserInfoChanged() {
		return userInfoChanged;
	}

	public void setUserInfoChanged(boolean userInfoChanged) {
		this.userInfoChanged = userInfoChanged;
	}

	public boolean isUserChanged() {
		return userChanged;
	}

	public void setUserChanged(boolean userChanged) {
		this.userChanged = userChanged;
	}

	/** Also what NewsFragment sets as NeedReload: the home screen reloads its content. */
	public boolean isNeedReloadData() {
		return needReloadData;
	}

	public void setNeedReloadData(boolean needReloadData) {
		this.needReloadData = needReloadData;
	}

	/**
	 * Alias of setNeedReloadData: both names write the same field, so setting or clearing through
	 * either one affects the single flag.
	 */
	public void setNeedReload(boolean needReload) {
		setNeedReloadData(needReload);
	}

	public boolean isNeedRefreshView() {
		return needRefreshView;
	}

	public void setNeedRefreshView(boolean needRefreshView) {
		this.needRefreshView = needRefreshView;
	}

	public boolean isContentChanged() {
		return contentChanged;
	}

	public void setContentChanged(boolean contentChanged) {
		this.contentChanged = contentChanged;
	}

	public boolean isNeedsReset() {
		return needsReset;
	}

	public void setNeedsReset(boolean needsReset) {
		this.needsReset = needsReset;
	}
}
