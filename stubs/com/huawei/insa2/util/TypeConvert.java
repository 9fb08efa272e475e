/*
 * Stand-in for the Huawei CMPP client's TypeConvert.
 */
package com.huawei.insa2.util;

public class TypeConvert {

	/** Reads up to eight bytes, most significant first, as a long. */
	public static long byte2long(byte[] b) {
		long value = 0;
		for (int i = 0; i < b.length && i < 8; i++) {
			value = (value << 8) | (b[i] & 0xff);
		}
		return value;
	}
}
