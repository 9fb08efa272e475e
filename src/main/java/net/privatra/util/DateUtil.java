/*
 * Formats dates as text with a caller-given SimpleDateFormat pattern, building a fresh formatter
 * per call.
 */
package net.privatra.util;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtil {

	/**
	 * 按格式把日期转为字符串，日期为null时返回空串
	 */
	public static String parse(Date date, String pattern) {
		if (date == null) {
			return "";
		}
		return new SimpleDateFormat(pattern).format(date);
	}
}
