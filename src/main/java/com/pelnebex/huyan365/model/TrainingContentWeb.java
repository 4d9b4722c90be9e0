/*
 * Mirrors a training content record with snake_case fields, plus the category name and the
 * author's nickname; nothing here is stored.
 */
package com.pelnebex.huyan365.model;

public class TrainingContentWeb {

	public int id;
	public long user_id;
	public String title;
	public int category_id;
	public String breif;
	public String content;
	public int is_visible;
	public String category_name;
	public int download_amount;
	public String create_date;
	public String pic_url;
	public String user_nick_name;
	
	/**
	 * Leaves every field at its default, so strings stay null.
	 */
	public TrainingContentWeb(){
		
	}
	
}
