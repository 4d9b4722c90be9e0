/*
 * Wraps what a reading page shows, which is a news item, the built-in letter content or stored
 * training content. Each getter checks contentMode first and then id to pick its source, so they
 * stay consistent with each other.
 */
package com.pelnebex.huyan365.model;

import com.pelnebex.huyan365.util.VisionTrainingUtils;

public class ShowContent {
	public EnumContentMode contentMode = EnumContentMode.SHELF;
	public News news;
	public TrainingContent trainingContent;
	
	public UserContentPosition userContentPosition;
	
	public int id = 0;
	public int pos = 0;
	
	/**
	 * Outside news mode, any id other than the letter value needs trainingContent to be set.
	 */
	public String getTitle() {
		if(contentMode == EnumContentMode.NEWS) {
			return news != null ? news.news_title : "连接新闻失败";
		}
		else if(id == EnumDefaultTrainingContent.EnglishLetter.getValue()) {
			return "字母表";
		}
		else {
			return trainingContent.Title;
		}
	}
	
	public String getContent() {
		String text = "";
		if(contentMode == EnumContentMode.NEWS) {
			text = news != null ? news.news_content : "联网获取新闻失败，请确认网络连接";
		}
		else if(id == EnumDefaultTrainingContent.EnglishLetter.getValue()) {
			text = VisionTrainingUtils.randomString(3);
		}
		else {
			text = trainingContent.Content;
		}
		// 去掉空格和换行
		text = text.replaceAll(" ", "").replaceAll("\n", "");
		return text;
	}
	
	/**
	 * News and letters always start at 0; other content needs userContentPosition to be set.
	 */
	public int getPos() {
		if(contentMode == EnumContentMode.NEWS ||
				id == EnumDefaultTrainingContent.EnglishLetter.getValue()) {
			return 0;
		}
		return userContentPosition.Position;
	}
}
