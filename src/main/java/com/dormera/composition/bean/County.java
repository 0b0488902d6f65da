/*
 * Lowest level of the province, city and county data: an id, name, parent id and sort order in
 * private fields with getters and setters. The fields are boxed Integers and a String, so unset
 * values read back as null.
 */
package com.dormera.composition.bean;

import java.io.Serializable;

/***
 * 区县数据
 */
public class County implements Serializable {
	private static final long serialVersionUID = -371347149728538188L;
	private Integer f_id; // id
	private String f_name;// 名称
	private Integer f_parent;// 父id
	private Integer f_order;// 排序

	public Integer getF_id() {
		return f_id;
	}

	public void setF_id(Integer f_id) {
		this.f_id = f_id;
	}

	public String getF_name() {
		return f_name;
	}

	public void setF_name(String f_name) {
		this.f_name = f_name;
	}

	public Integer getF_order() {
		return f_order;
	}

	public void setF_order(Integer f_order) {
		this.f_order = f_order;
	}

	public Integer getF_parent() {
		return f_parent;
	}

	public void setF_parent(Integer f_parent) {
		this.f_parent = f_parent;
	}



}
