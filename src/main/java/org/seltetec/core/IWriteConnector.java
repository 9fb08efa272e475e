/*
 * Sink-side contract: configuration checks, the connection lifecycle, and delivery of one
 * processed record array.
 */
package org.seltetec.core;

import java.util.List;

/**
 * 写出器：把处理后的数据发送出去
 */
public interface IWriteConnector {

	public void validate(List exceptions);

	public void connect();

	public void disconnect();

	/**
	 * 写出数据，返回写出的结果
	 */
	public Object deliver(Object[] data);
}
