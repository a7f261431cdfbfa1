/*
 * Date helpers that build a new SimpleDateFormat on each call, so no formatter is shared.
 * getNextDay adds a day through Calendar, which rolls month and year ends over correctly.
 */
package com.state.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class TimeUtil {
	public static String getSystemOfDateByFormat(String pattern){
		return new SimpleDateFormat(pattern).format(new Date());
	}

	public static Date getNextDay(Date date){
		Calendar calendar=Calendar.getInstance();
		calendar.setTime(date);
		calendar.add(Calendar.DATE, 1);
		return calendar.getTime();
	}

	public static String dateToStr(Date date){
		return new SimpleDateFormat("yyyy-MM-dd").format(date);
	}
}
