/*
 * Static calendar helpers for a month view. They compute month lengths and the weekday of a
 * month's first day, read current date fields from a fresh Calendar on each call, and compare
 * ShopCalendarCustomDate values with today, tomorrow and the day after. Schedule start strings
 * arrive as GMT "yyyy-MM-dd HH:mm:ss" and are reformatted into the default time zone before they
 * are matched against dates built from year, month and day. getCurrentDayCalBeanList picks one
 * day's entries, cuts their times to "HH:mm" and sorts them with ComparatorRecentBattleGameInfo,
 * which parses those short times. getCalendarDate reads the selected date back from a TextView.
 */
package com.huawei.shop.fragment.oneselfInfo.utils;

import android.annotation.SuppressLint;
import android.widget.TextView;

import com.huawei.shop.fragment.oneselfInfo.bean.ShopCalendarBean;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

public class ShopCalendarDateUtil {

	/** 星期名称，从周日开始 */
	public static String[] weekName = { "周日", "周一", "周二", "周三", "周四", "周五", "周六" };

	/**
	 * @param year
	 *            ， month， 根据当前的月，返回当前月的天数
	 */
	public static int getMonthDays(int year, int month) {
		// The month is normalized by a single step: above 12 becomes January of the next year and
		// below 1 becomes December of the previous year, which keeps the array index in 0..11;
		// e.g. (2023, 13) gives 31 for January 2024.
		if (month > 12) {
			month = 1;
			year += 1;
		} else if (month < 1) {
			month = 12;
			year -= 1;
		}
		int[] arr = { 31, 28, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31 };

		int days = 0;
		// Gregorian leap rule: divisible by 4 but not by 100, or divisible by 400; (2024, 2) gives
		// 29, (1900, 2) gives 28 and (2000, 2) gives 29.
		if ((year % 4 == 0 && year % 100 != 0) || (year % 400) == 0)
			arr[1] = 29; // 闰年2月29天

		try {
			days = arr[month - 1];
		} catch (Exception e) {
			e.getStackTrace();
		}
		return days;
	}

	/**
	 * 获取当前的年、月、日、星期、小时、分钟
	 */

	public static int getYear() {
		// Each getter builds a new Calendar in the default time zone, so values from separate
		// calls are read at separate instants.
		return Calendar.getInstance().get(Calendar.YEAR);
	}

	public static int getMonth() {
		// Calendar.MONTH is 0-based, so adding 1 gives 1..12, the form ShopCalendarCustomDate and
		// the other helpers here compare against.
		return Calendar.getInstance().get(Calendar.MONTH) + 1;
	}

	public static int getCurrentMonthDay() {
		return Calendar.getInstance().get(Calendar.DATE);
	}

	public static int getWeekDay() {
		// Returns Calendar's 1 (Sunday) to 7 (Saturday).
		return Calendar.getInstance().get(Calendar.DAY_OF_WEEK);
	}

	public static int getHour() {
		return Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
	}

	public static int getMinute() {
		return Calendar.getInstance().get(Calendar.MINUTE);
	}

	/**
	 * 获取下一个星期天
	 */
	public static ShopCalendarCustomDate getNextSunday() {
		// The offset is 8 minus today's DAY_OF_WEEK: on Wednesday (4) that is 4 days ahead to
		// Sunday, and on Sunday (1) it is 7, so the result is a later Sunday rather than today.
		Calendar c = Calendar.getInstance();
		//今天+7-今天的星期+1
		c.add(Calendar.DATE, (7 - getWeekDay() + 1));
		ShopCalendarCustomDate date = new ShopCalendarCustomDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c
				.get(Calendar.DATE));
		return date;
	}

	/**
	 * 给定日期偏移指定天数
	 * @param pervious 偏移天数
	 * @return 年、月、日
	 */
	public static int[] getWeekSunday(int year, int month, int day, int pervious) {
		int[] time = new int[3];
		Calendar c = Calendar.getInstance();
		c.set(Calendar.YEAR, year);
		// month goes straight into Calendar.MONTH, so the caller passes it 0-based (0 = January),
		// while time[1] comes back 1-based; out-of-range fields roll over because Calendar is
		// lenient by default.
		c.set(Calendar.MONTH, month);
		c.set(Calendar.DATE, day);
		//当前日期+偏移天数
		c.add(Calendar.DATE, pervious);
		// Result is {year, 1-based month, day}; e.g. (2015, 4, 27, 7) is May 27 2015 plus 7 days,
		// giving {2015, 6, 3}.
		time[0] = c.get(Calendar.YEAR);
		time[1] = c.get(Calendar.MONTH) + 1;
		time[2] = c.get(Calendar.DATE);

		return time;
	}

	/** 得到某年某月的第一天是星期？ ***/
	public static int getWeekDayFromDate(int year, int month) {
		Calendar cal = Calendar.getInstance();
		cal.setTime(getDateFromString(year, month));

		// Subtracting 1 maps Sunday..Saturday to 0..6, the same order as weekName.
		int week_index = cal.get(Calendar.DAY_OF_WEEK) - 1;
		if (week_index < 0) {
			week_index = 0;
		}
		return week_index;
	}

	@SuppressLint("SimpleDateFormat")
	public static Date getDateFromString(int year, int month) {
		// Zero-pads the month to fit "yyyy-MM-dd", e.g. (2015, 5) gives "2015-05-01"; the result
		// is midnight of the 1st in the default zone, and a parse failure returns null.
		String dateString = year + "-" + (month > 9 ? month : ("0" + month)) + "-01";
		Date date = null;
		try {
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
			date = sdf.parse(dateString);
		} catch (ParseException e) {
			e.getMessage();
		}
		return date;

	}

	/**
	 * 判断这一天是否是今天
	 */
	public static boolean isToday(ShopCalendarCustomDate date) {
		if (date.year == getYear() && date.month == getMonth() && date.day == getCurrentMonthDay())
			return true;
		return false;
	}

	//判断是否是明天
	public static boolean isTomorrowDay(ShopCalendarCustomDate date) {
		Calendar c = Calendar.getInstance();
		// Adding days through Calendar carries over month and year ends, so on December 31 the
		// comparison is made against January 1 of the next year.
		c.add(Calendar.DATE, 1);
		if (date.year == c.get(Calendar.YEAR) && date.month == c.get(Calendar.MONTH) + 1 && date.day == c.get(Calendar.DATE))
			return true;
		return false;
	}

	/**
	 * 判断是否是后天
	 */
	public static boolean isTomorrowAfterDay(ShopCalendarCustomDate date) {
		Calendar c = Calendar.getInstance();
		c.add(Calendar.DATE, 2);
		if (date.year == c.get(Calendar.YEAR) && date.month == c.get(Calendar.MONTH) + 1 && date.day == c.get(Calendar.DATE))
			return true;
		return false;
	}

	/**
	 * 判断是否是当前月
	 */
	public static boolean isCurrentMonth(ShopCalendarCustomDate date) {
		if (date.year == getYear() && date.month == getMonth())
			return true;
		return false;
	}

	/**
	 * 判断指定日期是否有日程（type：0 当月，1 下月，-1 上月）
	 */
	@SuppressLint("SimpleDateFormat")
	public static boolean isCurrentYearMonthAndDay(ShopCalendarCustomDate date, int day,
			List<ShopCalendarBean> calendarBeanList, int type) {

		try {
			// Starts are read as GMT but formatted by sdf1 in the default zone, so an entry near
			// midnight GMT can land on the neighboring local day; sdf1 output is always
			// zero-padded.
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			sdf.setTimeZone(TimeZone.getTimeZone("GMT"));
			SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd");
			List<String> mIsShowSmallCircleList = new ArrayList<String>();
			if (calendarBeanList != null) {
				for (ShopCalendarBean cBean : calendarBeanList) {
					// A start string that fails to parse jumps to the catch and the whole call
					// returns false.
					mIsShowSmallCircleList.add(sdf1.format(sdf.parse(cBean.start)));
				}
				boolean isCurrentMonth = false;
				String showDate = null;
				String showDate1 = null;
				// Two keys are built for the target day, e.g. 2015, 5, 7 gives "2015-5-7" and
				// "2015-05-07", and a match with either counts.
				if (type == 0) {
					showDate = date.year + "-" + date.month + "-" + day;
					showDate1 = date.year
							+ "-"
							+ (date.month < 10 ? ("0" + date.month) : date.month)
							+ "-"
							+ (day < 10 ? ("0" + day) : day);

					if (mIsShowSmallCircleList == null) {
						isCurrentMonth = false;
					} else if (mIsShowSmallCircleList.contains(showDate) || mIsShowSmallCircleList.contains(showDate1)) {
						isCurrentMonth = true;
					}
					return isCurrentMonth;
				} else if (type == 1) {
					// type 1 shifts the month number up by one and type -1 shifts it down, with
					// the year rolling over past December and January.
					int monthVal = date.month % 12 + 1;
					// December (12) becomes January (12 % 12 + 1 = 1) of the next year; May (5)
					// becomes June (6) of the same year.
					int yearVal = date.month == 12 ? date.year + 1 : date.year;
					showDate = yearVal + "-" + monthVal + "-" + day;
					showDate1 = yearVal
							+ "-"
							+ (monthVal < 10 ? ("0" + monthVal) : monthVal)
							+ "-"
							+ (day < 10 ? ("0" + day) : day);

					if (mIsShowSmallCircleList == null) {
						isCurrentMonth = false;
					} else if (mIsShowSmallCircleList.contains(showDate) || mIsShowSmallCircleList.contains(showDate1)) {
						isCurrentMonth = true;
					}
					return isCurrentMonth;
				} else if (type == -1) {
					// (month + 10) % 12 + 1 is the previous month with wrap: January (1) gives 11
					// % 12 + 1 = 12 with year minus one, March (3) gives 13 % 12 + 1 = 2.
					int monthVal = (date.month + 10) % 12 + 1;
					int yearVal = date.month == 1 ? date.year - 1 : date.year;
					showDate = yearVal + "-" + monthVal + "-" + day;
					showDate1 = yearVal
							+ "-"
							+ (monthVal < 10 ? ("0" + monthVal) : monthVal)
							+ "-"
							+ (day < 10 ? ("0" + day) : day);

					if (mIsShowSmallCircleList == null) {
						isCurrentMonth = false;
					} else if (mIsShowSmallCircleList.contains(showDate) || mIsShowSmallCircleList.contains(showDate1)) {
						isCurrentMonth = true;
					}
					return isCurrentMonth;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Reached for a null list, a type other than 0, 1 or -1, or a caught exception.
		return false;
	}

	/**
	 * 根据日期，获取星期几
	 */
	public static int getWeekDayOfWeek(ShopCalendarCustomDate date) {
		Calendar c = Calendar.getInstance();
		// month - 1 converts to Calendar's 0-based month; the result is 1 (Sunday) to 7
		// (Saturday).
		c.set(date.year, date.month - 1, date.day);
		return c.get(Calendar.DAY_OF_WEEK);
	}

	/**
	 * 判断两个日期是否是同一天
	 */
	public static boolean isEqualsBetweenDate(ShopCalendarCustomDate date1, ShopCalendarCustomDate date2) {
		// A null on either side counts as not the same day.
		if (date1 == null || date2 == null)
			return false;
		if (date1.year == date2.year && date1.month == date2.month && date1.day == date2.day)
			return true;
		return false;
	}

	/**
	 * @param calDateText:当前选中的日期
	 *            ,判断，显示当天的日程
	 * @return
	 */
	@SuppressLint("SimpleDateFormat")
	static public List<ShopCalendarBean> getCurrentDayCalBeanList(List<ShopCalendarBean> mList, String calDateText) {

		List<ShopCalendarBean> cbReturnList = new ArrayList<ShopCalendarBean>();
		ShopCalendarBean LepusTodoCalendarBean1;
		// Null or empty text returns an empty list without reading mList.
		if (calDateText == null || "".equals(calDateText)) {
			return cbReturnList;
		}
		try {
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			sdf.setTimeZone(TimeZone.getTimeZone("GMT"));
			SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd");
			SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-M-d");
			SimpleDateFormat sdf3 = new SimpleDateFormat("HH:mm");

			for (ShopCalendarBean lepusTodoCalendarBean : mList) {
				LepusTodoCalendarBean1 = new ShopCalendarBean();
				// The entry's GMT start becomes a local "yyyy-MM-dd", and calDateText is also
				// normalized from "yyyy-M-d", e.g. "2015-5-7" to "2015-05-07", so either spelling
				// of the selected day matches.
				String ltcbHead = sdf1.format(sdf.parse(lepusTodoCalendarBean.start));
				String cdText1 = sdf1.format(sdf2.parse(calDateText));

				if (ltcbHead.equals(calDateText) || ltcbHead.equals(cdText1)) {

					// The copy carries only location, subject and id, with start and end cut to
					// local "HH:mm" for the comparator; its name and time fields stay null.
					LepusTodoCalendarBean1.location = lepusTodoCalendarBean.location;
					LepusTodoCalendarBean1.subject = lepusTodoCalendarBean.subject;
					LepusTodoCalendarBean1.id = lepusTodoCalendarBean.id;
					LepusTodoCalendarBean1.start = sdf3.format(sdf.parse(lepusTodoCalendarBean.start));
					LepusTodoCalendarBean1.end = sdf3.format(sdf.parse(lepusTodoCalendarBean.end));
					cbReturnList.add(LepusTodoCalendarBean1);
				}

			}
			
		} catch (Exception e) {
			// A parse failure ends the loop early, but entries matched before it are still sorted
			// and returned.
			e.printStackTrace();
		}
		//进行排序
		if(cbReturnList.size()>1){
			Comparator recentBattle = new ComparatorRecentBattleGameInfo();
			Collections.sort(cbReturnList, recentBattle);
		}
		return cbReturnList;
	}
	
	/**
	 * 按开始时间（相同时按结束时间）排序
	 */
	static public class ComparatorRecentBattleGameInfo implements Comparator {
		@Override
		public int compare(Object arg0, Object arg1) {
			// Orders by start, then by end, both parsed as "HH:mm", e.g. 09:00-10:00 before
			// 09:00-11:00 before 10:00-10:30; a pair equal in both returns -1, as does a parse
			// failure.
			try {
				SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
				ShopCalendarBean bean = (ShopCalendarBean) arg0;
				ShopCalendarBean bean1 = (ShopCalendarBean) arg1;
				Date calBean = sdf.parse(bean.start);
				Date calBean1 = sdf.parse(bean1.start);
				Date calBeanEnd = sdf.parse(bean.end);
				Date calBeanEnd1 = sdf.parse(bean1.end);
				if(calBean.getTime()  > calBean1.getTime()){
					return 1;
				}else if(calBean.getTime() == calBean1.getTime()){
					if(calBeanEnd.getTime() > calBeanEnd1.getTime()){
						return 1;
					}else {
						return -1;
					}
				}else {
					return -1;
				}
			 } catch (ParseException e) {
				 e.printStackTrace();
			}
			return -1;
		}
	}

	/**
	 * 获取TextView中日期
	 * @param mCalendarDate
	 * @return
	 */
	public static ShopCalendarCustomDate getCalendarDate(TextView mCalendarDate) {
		ShopCalendarCustomDate date;
		// 初始化当前日期
		if (mCalendarDate != null) {
			// Two layouts are read: "2015年5月27日" splits on 年, 月 and 日, and "2015-5-27" splits on
			// the first and last '-'; indexOf(...) > 1 requires the marker at position 2 or later.
			String dataString = mCalendarDate.getText().toString();
			int year1 = 0;
			int month1 = 0;
			int day1 = 0;
			//字符串格式：2015年5月27日
			if (dataString.indexOf("年") > 1) {
				year1 = Integer.parseInt(dataString.substring(0, dataString.indexOf("年")).trim());
				month1 = Integer.parseInt(dataString.substring(dataString.indexOf("年") + 1,
						dataString.indexOf("月")).trim());
				day1 = Integer.parseInt(dataString.substring(dataString.indexOf("月") + 1, dataString.indexOf("日"))
						.trim());
			} else if (dataString.indexOf("-") > 1) {
				// 字符串格式：2015-5-27
				year1 = Integer.parseInt(dataString.substring(0, dataString.indexOf("-", 0)).trim());
				String month1Str = dataString.substring(dataString.indexOf("-", 0) + 1, dataString.lastIndexOf("-"))
						.trim();
				month1 = Integer.parseInt(month1Str);
				String day1Str = dataString.substring(dataString.lastIndexOf("-") + 1).trim();
				day1 = Integer.parseInt(day1Str);

			}
			// Text in neither layout leaves year, month and day at 0, while a non-numeric part
			// throws NumberFormatException out of this method.
			date = new ShopCalendarCustomDate(year1, month1, day1);
		} else {
			date = new ShopCalendarCustomDate();
		}
		return date;
	}

}
