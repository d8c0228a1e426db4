/*
 * Static helpers that turn Unix timestamps in seconds, or Date values, into text, format
 * durations, and test whether a timestamp falls on today or yesterday. Most formatting goes
 * through formatDateWithPattern or formatSecondsWithPattern, which build a new SimpleDateFormat on
 * each call, so no formatter is shared between threads. The string-taking methods handle bad input
 * differently: some return null on empty input, some return an error string, and some let a parse
 * exception escape. Every conversion multiplies seconds by 1000 and formats in the device's
 * default time zone.
 */
package app.permission;

import android.text.TextUtils;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateUtil implements Serializable {

	/**
	 * 转换日期
	 */
	public static String formatSecondsAsDate(String seconds) {
		// Empty input returns null and non-numeric input returns the error string, both from
		// formatSecondsWithPattern.
		return formatSecondsWithPattern(seconds, "yyyy-MM-dd");
	}

	/**
	 * 格式化当前日期
	 */
	public static String formatNow(String pattern) {
		return formatDateWithPattern(new Date(), pattern);
	}

	/**
	 * 格式化当前日期yyyy/MM/dd
	 */
	public static String formatCurrentDateSlash(){
		// Uses the current wall-clock time, with month and day zero-padded to two digits.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd");
		return sdf.format(new Date(System.currentTimeMillis()));
	}

	public static String formatSecondsDate(String time) {
		String formatted="";
		try{ 
            SimpleDateFormat dateFormat=new SimpleDateFormat("yyyy-MM-dd");  
            // A null or non-numeric time throws here and is caught below, giving the error text
            // with the raw input appended instead of a date.
            long seconds=new Long(time).longValue();  
            formatted = dateFormat.format(new Date(seconds*1000L));  
        }catch(Exception e){
        	e.printStackTrace();
            formatted = "日期数据异常无法格式化:" + time;
        }
        return formatted;
	}

	public static String formatSecondsDateTime(String time) {
		String formatted="";
		try{ 
			SimpleDateFormat dateFormat=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");  
			// Same parsing and error handling as formatSecondsDate; only the pattern adds hours,
			// minutes and seconds in 24-hour form.
			long seconds=new Long(time).longValue();  
			formatted   =   dateFormat.format(new Date(seconds*1000L));  
		}catch(Exception e){
			e.printStackTrace();
			formatted = "日期数据异常无法格式化:" + time;
		}
		return formatted;
	}

	public static String formatSecondsDateMinute(String time) {
		SimpleDateFormat dateFormat=new SimpleDateFormat("yyyy-MM-dd HH:mm");  
        // There is no try block here, so a null or non-numeric time throws NumberFormatException
        // to the caller.
        long seconds=new Long(time).longValue();  
        return dateFormat.format(new Date(seconds*1000L));
	}
	
	
	public static String formatSecondsWithPattern(String seconds, String pattern) {
		// If either argument is null or empty, null is returned before any parsing; only parse or
		// pattern errors inside the try produce the error string.
		if (TextUtils.isEmpty(seconds)) {
			return null;
		}
		
		if (TextUtils.isEmpty(pattern)) {
			return null;
		}
		
		try {
			SimpleDateFormat sdf = new SimpleDateFormat(pattern);
			Date date = new Date();
			date.setTime(Long.valueOf(seconds) * 1000);
			return sdf.format(date);
		} catch(Exception e) {
			e.printStackTrace();
			return "日期数据异常无法格式化:" + seconds;
		}
	}
	
	/**
	 * 返回当前时间, 格式为yyyy-MM-dd HH:mm:ss
	 */
	public static String formatNowDateTime() {
		return formatDateWithPattern(new Date(), "yyyy-MM-dd HH:mm:ss");
	}
	
	/**
	 * 将秒数转换为天数和时分秒
	 */
	public static String formatDuration(long seconds) {
		// Takes whole days, hours and minutes in turn from the remaining seconds. For example,
		// 90061 gives day 1, hour 1, minute 1 and second 1, returned as 1天01:01:01. Days are not
		// padded.
		long day = seconds / (60 * 60 * 24);
		long hour = (seconds - day * (60 * 60 * 24)) / (60 * 60);
		long minute = (seconds - day * (60 * 60 * 24) - hour * (60 * 60)) / 60;
		long second = seconds - day * (60 * 60 * 24) - hour * (60 * 60) - minute * 60;
		return day + "天" + (hour < 10 ? "0" + String.valueOf(hour) : String.valueOf(hour))
			+ ":" + (minute < 10 ? "0" + String.valueOf(minute) : String.valueOf(minute))
			+ ":" + (second < 10 ? "0" + String.valueOf(second) : String.valueOf(second));
	}
	
	public static String formatMinutesSeconds(String seconds) {
		if (TextUtils.isEmpty(seconds)) {
			return "00:00";
		}

		try {
			// Minutes are not capped at 59: 125 gives 02:05 and 3700 gives 61:40. Empty or
			// non-numeric input falls back to 00:00.
			long totalSeconds = Long.parseLong(seconds);
			long minute = totalSeconds / 60;
			long second = totalSeconds - minute * 60;
			return (minute < 10 ? "0" + String.valueOf(minute) : String.valueOf(minute))
					+ ":" + (second < 10 ? "0" + String.valueOf(second) : String.valueOf(second));
		} catch (Exception e) {
			return "00:00";
		}
	}
	
	/**
	 * 返回当前日期, 格式为yyyy-MM-dd
	 */
	public static String formatToday() {
		return formatDateWithPattern(new Date(), "yyyy-MM-dd");
	}

	/**
	 * 返回指定格式的日期字符串
	 */
	public static String formatDateWithPattern(Date date, String pattern) {
		SimpleDateFormat formatter = new SimpleDateFormat(pattern);
		return formatter.format(date);
	}

	/**
	 * 时间戳(秒)是否是今天
	 */
	public static boolean isToday(long seconds) {
		return isDaysAgo(seconds, 0);
	}

	/**
	 * 时间戳(秒)是否是昨天
	 */
	public static boolean isYesterday(long seconds) {
		return isDaysAgo(seconds, 1);
	}

	private static boolean isDaysAgo(long seconds, int days) {
		Calendar calendar = Calendar.getInstance();
		// Moves the calendar back by the given number of days, then compares both dates as
		// yyyy-MM-dd strings, so only the calendar day counts and not the time. A value of 0 means
		// today and 1 means yesterday.
		calendar.add(Calendar.DAY_OF_YEAR, -days);
		return formatDateWithPattern(calendar.getTime(), "yyyy-MM-dd")
				.equals(formatDateWithPattern(new Date(seconds * 1000), "yyyy-MM-dd"));
	}

	public static String formatMillisDateTime(long millis){
		return formatDateWithPattern(new Date(millis), "yyyy-MM-dd HH:mm:ss");
	}

	/**
	 * 根据指定的格式和时间戳(秒)输出相应的字符串
	 */
	public static String formatPatternAndSeconds(String pattern, String seconds) {
		if (TextUtils.isEmpty(pattern)) {
			return null;
		}
		if (TextUtils.isEmpty(seconds)) {
			return null;
		}
		// There is no try block here, unlike formatSecondsWithPattern, so non-numeric seconds or a
		// bad pattern throw to the caller.
		long millis = Long.valueOf(seconds) * 1000;

		SimpleDateFormat sdf = new SimpleDateFormat(pattern);
		Date date = new Date();
		date.setTime(millis);
		return sdf.format(date);
	}


	/**
	 * @param date 需要格式化的日期
	 * @return 当天返回"时:分"，否则返回带月日或年月日的字符串
	 */
	public static String formatRelativeTime(Date date) {
		if (date == null) {
			return null;
		}
		String ret = "";
		Calendar mCalendar = Calendar.getInstance();
		// Today's year and day of year must be read before setTime moves the calendar to the given date.
		int nowYear = mCalendar.get(Calendar.YEAR);
		int nowDay = mCalendar.get(Calendar.DAY_OF_YEAR);
		mCalendar.setTime(date);
		int dateYear = mCalendar.get(Calendar.YEAR);
		int dateDay = mCalendar.get(Calendar.DAY_OF_YEAR);
		int minute = mCalendar.get(Calendar.MINUTE);
		int hour = mCalendar.get(Calendar.HOUR_OF_DAY);
		String timeStr = hour + ":";

		if (minute < 10) {
			timeStr += "0" + minute;
		} else {
			timeStr += minute;
		}

		// A date that is today gives only hour:minute. Same-year dates at least two days back get
		// month and day. All other dates, including one day back, get year, month and day, with a
		// trailing space.
		if (nowYear == dateYear && nowDay == dateDay) {
			ret = timeStr;
		} else if (nowYear == dateYear && nowDay - dateDay > 1){

			ret =
					+ (mCalendar.get(Calendar.MONTH) + 1) + "月" + mCalendar.get(Calendar.DATE)
					+ "日" + timeStr + " " ;
		} else{
			ret =
					+ dateYear + "年"
					+ (mCalendar.get(Calendar.MONTH) + 1) + "月" + mCalendar.get(Calendar.DATE)
					+ "日" + timeStr + " " ;
		}
		return ret;
	}

}
