/*
 * Holds a news category's id, name and timestamp strings.
 */
package com.pelnebex.huyan365.model;

public class NewsCategory {
    public int id;
    public String created_at;
    public String updated_at;
    public String category_name;
}
