package com.huawei.it.hwa.android.model;

/**
 * 命名参数值对
 */

public class NamedValue {
	/**
	 * 参数名称
	 */
	public String name;
	/**
	 * 参数值
	 */
	public String value;
	/**
	 * 参数的描述
	 */
	public String description;
	/**
	 * 数据权重，默认为0
	 */
	public int priority = 0;
	/**
	 * 数据级别，默认为0
	 */
	public int level = 0;
}
