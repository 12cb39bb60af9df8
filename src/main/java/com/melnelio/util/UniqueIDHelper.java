/*
 * Reads the device's ANDROID_ID from Settings.Secure through the context's content resolver. The
 * result may be null when the setting is absent.
 */
package com.melnelio.util;

import android.content.Context;
import android.provider.Settings;

public class UniqueIDHelper {

	private final Context context;

	public UniqueIDHelper(Context context) {
		this.context = context;
	}

	public String getUniqueID() {
		return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
	}
}
