/*
 * Source-side contract covering configuration checks, the connection lifecycle, and batch reads
 * that wait up to a timeout in milliseconds.
 */
package org.seltetec.core;

import java.util.List;

/**
 * 读取器：从数据源读取待处理的记录
 */
public interface IReadConnector {

	/**
	 * 检查配置，把发现的异常放入exceptions
	 */
	public void validate(List exceptions);

	public void connect();

	public void disconnect();

	/**
	 * 是否没有待读取的数据
	 */
	public boolean isDry();

	/**
	 * 取下一批记录，没有时返回null
	 */
	public Object[] next(long timeoutMs);
}
