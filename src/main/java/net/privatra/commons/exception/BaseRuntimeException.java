/*
 * Unchecked exception base carrying a message and, optionally, the underlying cause for stack
 * traces.
 */
package net.privatra.commons.exception;

public class BaseRuntimeException extends RuntimeException {

	public BaseRuntimeException(String message) {
		super(message);
	}

	public BaseRuntimeException(String message, Throwable cause) {
		super(message, cause);
	}
}
