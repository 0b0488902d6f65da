package com.dormera.composition.bean;

import java.io.Serializable;

/**
 *         ave	点赞老师平均分
 sati	用户满意度
 prof	老师专业性
 attit	老师态度
 tmessage	对老师的评论
 smessage	服务评论
 atime	评论时间
 */
public class CommentCompPraiseBean implements Serializable{
	/**
	 * Scores are kept as strings, so averaging or comparing them means parsing first.
	 */
	public String ave;
	public String sati;
	public String prof;
	public String attit;
	public String tmessage;
	public String smessage;
	public String atime;
	
}
