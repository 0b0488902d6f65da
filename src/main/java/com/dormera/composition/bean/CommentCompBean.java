package com.dormera.composition.bean;

import java.io.Serializable;

/***
 *         type	评价类型
 stime	提交时间
 stage	评价学段标题
 title	作文题目
 word_count	字数要求
 ask	题目要求
 image1	图片1
 image2	图片2
 image3	图片3
 score	评价分数
 collect	多指征评分
 draft	草稿
 suggest	老师建议
 stu_head	学生头像url
 stu_nick	学生昵称
 grade	等级
 points	拾点数
 scoring	评分类型标题
 voice	语音url
 recordTime	语音时长
 forwardUrl	文章转发地址
 */
public class CommentCompBean implements Serializable {

    /**
     * Every value, including score and recordTime, is kept as a string in the server's own format.
     */
    public String content;
    public String atime;
    public String stime;
    public String score;

	public String stu_head;
	public String stu_nick;
	public String grade;
	public String points;
	public String scoring;
	public String voice;
	public String recordTime;
	public String forwardUrl;
	
	public String draft;
	
	public String title;
	public String ask;
	public String word_count;
	public String type;
	
	/**
	 * The per-category comment and level pairs follow the content, language, structure and writing
	 * keys.
	 */
	public String score_stage;//年级
	public String image1;
	public String image2;
	public String image3;
	
	public String content_level;
	public String content_ca;
	
	public String language_ca;
	public String language_level;
	public String structure_ca;
	public String structure_level;
	public String writing_ca;
	public String writing_level;
	public String collect;
	public String stage;
	public String suggest;
    
}
