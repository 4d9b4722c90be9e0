/*
 * Carries one news item as plain fields, with an int date, the source, the title, the body, a
 * brief and a link.
 */
package com.pelnebex.huyan365.model;

public class News {
    public int id;
    public int category_id;
    public int source_id;
    public int news_date;
    public String msg;    //请求信息
    public String source_name;  //新闻的来源
    public String news_title;   //新闻标题
    public String news_content; //新闻内容
    public String news_brief;   //新闻摘要
    public String news_link;    //新闻链接
}
