/*
 * Wraps Log.d, so every message is written at debug level.
 */
package com.android.util.h.aip.common.utils.log;

import android.util.Log;

/**
 * The SDK's one logger. Arguments, when given, fill the message's format specifiers.
 */
public final class Logger {

	public static void log(String tag, String msg, Object... args) {
		// With no arguments the message is passed as is, so a percent sign in it is not parsed as
		// a format; with arguments, a mismatched specifier makes String.format throw.
		Log.d(tag, args == null || args.length == 0 ? msg : String.format(msg, args));
	}
}
