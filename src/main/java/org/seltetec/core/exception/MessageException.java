/*
 * Checked exception pairing undeliverable data with its failure; the failure is also the cause, so
 * stack traces include it.
 */
package org.seltetec.core.exception;

/**
 * 写出失败的数据及其异常
 */
public class MessageException extends Exception {

	private Object data;

	private Exception exception;

	public MessageException(Object data, Exception exception) {
		super(exception);
		this.data = data;
		this.exception = exception;
	}

	public Object getData() {
		return data;
	}

	public Exception getException() {
		return exception;
	}
}
