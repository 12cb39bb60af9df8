/*
 * Base for managers backed by preferences, whose save helpers write one key each and commit it
 * synchronously.
 */
package com.melnelio.app.account;

import android.content.SharedPreferences;

public class GeneralManager {

	/**
	 * A subclass must assign this before any save call, or the save throws.
	 */
	protected SharedPreferences sharedPreferences;

	protected void save(String key, String value) {
		sharedPreferences.edit().putString(key, value).commit();
	}

	protected void save(String key, boolean value) {
		sharedPreferences.edit().putBoolean(key, value).commit();
	}
}
