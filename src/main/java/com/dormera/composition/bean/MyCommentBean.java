package com.dormera.composition.bean;

import java.io.Serializable;

/**
 * pid	老师id
 name	老师姓名
 url	作文图片地址
 draft	作文草稿
 */
public class MyCommentBean implements Serializable {
	/**
	 * Every field, including time, is kept as text in the server's own format.
	 */
	public String pid;
	public String name;
	public String url;
	public String draft;
	public String time;//创建时间
	
	public String title;
}
