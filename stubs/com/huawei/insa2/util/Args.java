/*
 * Stand-in for the Huawei CMPP client's Args: named settings with defaults.
 */
package com.huawei.insa2.util;

import java.util.Map;

public class Args {

	private final Map values;

	public Args(Map values) {
		this.values = values;
	}

	public String get(String name, String defaultValue) {
		String value = (String) values.get(name);
		return value == null ? defaultValue : value;
	}

	public int get(String name, int defaultValue) {
		String value = (String) values.get(name);
		return value == null ? defaultValue : Integer.parseInt(value.trim());
	}
}
