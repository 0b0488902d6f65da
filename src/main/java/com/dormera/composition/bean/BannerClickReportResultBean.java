/*
 * Result of a banner click report, kept as three private strings behind plain getters and setters;
 * code and views are strings, not numbers.
 */
package com.dormera.composition.bean;

import java.io.Serializable;

public class BannerClickReportResultBean implements Serializable {
    private String code;
    private String msg;
    private String views;

    public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public String getViews() {
		return views;
	}

	public void setViews(String views) {
		this.views = views;
	}
}
