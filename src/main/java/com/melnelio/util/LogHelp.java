/*
 * Static wrapper that forwards debug messages to android.util.Log.d.
 */
package com.melnelio.util;

import android.util.Log;

public class LogHelp {

	public static void d(String tag, String msg) {
		Log.d(tag, msg);
	}
}
