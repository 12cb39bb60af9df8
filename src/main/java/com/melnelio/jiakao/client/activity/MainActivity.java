/*
 * At start, an account with an empty id is registered as a visitor, and login follows once the
 * handler gets the register-success code. An account that has an id but is not logged in is logged
 * in directly.
 */
package com.melnelio.jiakao.client.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.melnelio.app.account.AccountManager;

public class MainActivity extends Activity {

	/**
	 * Messages are handled on the main looper, whatever thread sends them.
	 */
	private final Handler handler = new Handler(Looper.getMainLooper()) {
		@Override
		public void handleMessage(Message msg) {
			if (msg.what == AccountManager.VISTOR_REGISTER_SUCCESS) {
				// The same handler is passed on, so login results also arrive here, where they are
				// ignored.
				AccountManager.getManager().login(MainActivity.this, this);
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AccountManager manager = AccountManager.getManager();
		if (manager.getAccount().getId().isEmpty()) {
			manager.setMobileIdentifier();
			manager.vistorRegidter(this, handler);
		} else if (!manager.isLogined()) {
			manager.login(this, handler);
		}
	}
}
