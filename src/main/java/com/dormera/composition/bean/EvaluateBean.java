package com.dormera.composition.bean;

import java.io.Serializable;

/**
 * 作文评价的点评
 */
public class EvaluateBean implements Serializable{
	/**
	 * 点评内容的id
	 */
	public int id;
	
	/**
	 * 评分标准的分数
	 */
	public int grade;
	
	/**
	 * 每个评分标准的细化内容
	 */
	public String content;

	/**
	 * 评分标准的类型
	 */
	public int type;
}
