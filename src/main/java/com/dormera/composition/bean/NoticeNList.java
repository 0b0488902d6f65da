/*
 * Wraps a notice list under the field name nlist; it is null until set and is returned as stored.
 */
package com.dormera.composition.bean;

import java.io.Serializable;
import java.util.List;

public class NoticeNList implements Serializable {
	private List<NoticeBean> nlist;

	public List<NoticeBean> getNlist() {
		return nlist;
	}

	public void setNlist(List<NoticeBean> nlist) {
		this.nlist = nlist;
	}
	
}
