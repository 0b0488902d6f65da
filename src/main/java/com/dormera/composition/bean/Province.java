/*
 * Top of the province, city and county data: an id, name, parent id and sort order, plus a City
 * list in which each City holds its own County list. The Integer fields are boxed and read null
 * until set. The list is stored and returned as the same reference.
 */
package com.dormera.composition.bean;

import java.io.Serializable;
import java.util.List;

/***
 * 省份数据
 */
public class Province implements Serializable {

	private static final long serialVersionUID = 1512255096023702956L;
	private Integer f_id;// id
	private String f_name;// 名称
	private Integer f_parent;// 父id
	private Integer f_order;// 排序
	private List<City> citylist;

	public List<City> getCitylist() {
		return citylist;
	}

	public void setCitylist(List<City> citylist) {
		this.citylist = citylist;
	}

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
