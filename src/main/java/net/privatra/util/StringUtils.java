/*
 * Treats null and zero-length strings as empty; whitespace counts as content.
 */
package net.privatra.util;

public class StringUtils {

	/**
	 * 字符串为null或长度为0
	 */
	public static boolean isEmpty(String str) {
		return str == null || str.length() == 0;
	}
}
