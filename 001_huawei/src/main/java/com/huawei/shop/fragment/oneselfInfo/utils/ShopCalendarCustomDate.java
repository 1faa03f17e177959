/*
 * A calendar day with public, mutable year, month and day fields.
 */
package com.huawei.shop.fragment.oneselfInfo.utils;

/**
 * 日历中的一天：年、月（从 1 开始）、日
 */
public class ShopCalendarCustomDate {

	public int year;
	public int month;
	public int day;

	/** 今天 */
	public ShopCalendarCustomDate() {
		// Takes today's year, month and day from ShopCalendarDateUtil.
		this(ShopCalendarDateUtil.getYear(), ShopCalendarDateUtil.getMonth(), ShopCalendarDateUtil.getCurrentMonthDay());
	}

	public ShopCalendarCustomDate(int year, int month, int day) {
		this.year = year;
		this.month = month;
		this.day = day;
	}

	/** 同年同月的另一天（新对象） */
	public static ShopCalendarCustomDate modifiDayForObject(ShopCalendarCustomDate date, int day) {
		// Copies the year and month; the day is not checked against the month's length.
		return new ShopCalendarCustomDate(date.year, date.month, day);
	}
}
