/*
 * Groups review items under one score; the item list starts empty and the score is set at
 * construction.
 */
package com.dormera.composition.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 点评内容的分类
 */
public class EvaluateSortBean implements Serializable{
	
	/**
	 * 评分分数
	 */
	public int grade;
	
	/**
	 * 点评内容列表
	 */
	public List<EvaluateBean> mListData=new ArrayList<>();
	
	public EvaluateSortBean(int grade) {
		this.grade=grade;
	}
	
}
