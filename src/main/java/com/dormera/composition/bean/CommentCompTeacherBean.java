package com.dormera.composition.bean;

import java.io.Serializable;

/**
 *         url	图片地址
 name	老师姓名
 time	提交时间
 tid	老师id
 */
public class CommentCompTeacherBean implements Serializable {
	/**
	 * This holds the teacher section of a comment detail, with every field as text.
	 */
	public String url;
	public String name;
	public String time;
	public String tid;
	
}
