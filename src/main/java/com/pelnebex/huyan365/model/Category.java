/*
 * Stores a category row with a server id, a parent id and a picture URL, and can make a shallow
 * copy of itself.
 */
package com.pelnebex.huyan365.model;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

@Table(id="LocalID", name = "Category")
public class Category extends Model implements Cloneable { 
    @Column(name = "ID")
	public int id;
    @Column(name = "Name")
	public String name;
    @Column(name = "ParentID")
    public int parent_id;
    @Column(name = "PicUrl")
    public String pic_url;

	/**
	 * Lists and adapters that call toString show the name, which may be null.
	 */
	@Override
	public String toString() {
		return name;
	}

	/**
	 * The copy is shallow and carries every field, inherited Model fields included. The exception
	 * is caught here, so a failure returns null instead of throwing.
	 */
	@Override
	public Category clone() throws CloneNotSupportedException {
		Category copy = null;
		try {
			copy = (Category) super.clone();
		} catch (CloneNotSupportedException e) {
			e.printStackTrace();
		}
		return copy;
	}

}
