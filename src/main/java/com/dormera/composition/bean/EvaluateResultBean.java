/*
 * One rating-screen row holding a review type title, its content and a grade level, all set
 * together by the constructor.
 */
package com.dormera.composition.bean;

import java.io.Serializable;

/**
 * 评分界面的数据bean
 */
public class EvaluateResultBean implements Serializable{
	
	/**
	 * 点评的类型
	 */
	public String title;
	
	/**
	 * 点评内容
	 */
	public String content;
	
	/**
	 * 评分等级
	 */
	public String stage;


	public EvaluateResultBean(String title,String content,String stage) {
		this.title=title;
		this.content=content;
		this.stage=stage;
	}
	
}
