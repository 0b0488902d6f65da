package com.dormera.composition.bean;

import java.io.Serializable;

/**
 *         name	拾点卡名称
 time	有效期
 price	拾点卡原价
 count	拾点卡余额
 */
public class MyPdCardBean implements Serializable {
	/**
	 * The price and balance are strings and must be parsed before any arithmetic.
	 */
	public String name;
	public String time;//有效期
	public String price;//拾点卡原价
	public String count;//拾点卡余额;
}
