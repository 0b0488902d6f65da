/*
 * City record with an id, name, parent id and sort order, plus its County list, the middle level
 * under Province. The Integer fields are boxed, so they read back as null until set. The fixed
 * serialVersionUID keeps serialized instances readable after compatible class changes.
 */
package com.dormera.composition.bean;

import java.io.Serializable;
import java.util.List;

/***
 * 城市数据
 */
public class City implements Serializable {

	private static final long serialVersionUID = 6761255526194387342L;
	private Integer f_id; // id
	private String f_name; // 名称
	private Integer f_parent; // 父id
	private Integer f_order; // 排序

	/**
	 * The setter stores the caller's list itself and the getter returns that same list.
	 */
	private List<County> countylist;

	public List<County> getCountylist() {
		return countylist;
	}

	public void setCountylist(List<County> countylist) {
		this.countylist = countylist;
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
