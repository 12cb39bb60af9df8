/*
 * Singleton, created on first use, that stores the login token in the private "token" preferences
 * file under the key "token".
 */
package com.melnelio.app.account;

import android.content.Context;

import com.melnelio.app.AppContext;

public class TokenManger extends GeneralManager {

	/**
	 * Package-visible, which lets tests in this package set it back to null.
	 */
	static TokenManger manager;

	TokenManger() {
		// Needs AppContext.onCreate to have run first; otherwise getAppContext gives null and this
		// throws.
		sharedPreferences = AppContext.getAppContext().getSharedPreferences("token", Context.MODE_PRIVATE);
	}

	public static synchronized TokenManger getManager() {
		if (null == manager) {
			manager = new TokenManger();
		}
		return manager;
	}

	public void saveToken(Token token) {
		save("token", token.token);
	}
}
