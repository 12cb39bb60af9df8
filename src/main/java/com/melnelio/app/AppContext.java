/*
 * Application subclass that stores itself statically in onCreate, so code without a Context can
 * reach it; getAppContext gives null before then.
 */
package com.melnelio.app;

import android.app.Application;

public class AppContext extends Application {

	private static AppContext appContext;

	@Override
	public void onCreate() {
		super.onCreate();
		appContext = this;
	}

	public static AppContext getAppContext() {
		return appContext;
	}
}
