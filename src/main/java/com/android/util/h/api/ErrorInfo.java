/*
 * An immutable pair of a numeric error code and its message, both set at construction.
 */
package com.android.util.h.api;

public class ErrorInfo {

	private final int code;
	private final String message;

	public ErrorInfo(int code, String msg) {
		this.code = code;
		this.message = msg;
	}

	public int getCode() {
		return code;
	}

	public String getMessage() {
		return message;
	}
}
