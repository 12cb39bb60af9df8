/* Stand-in for the splash ad SDK: with no ad to serve, it reports onNoAD. */
package com.qq.e.ads.splash;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

public class SplashAD {

	public SplashAD(Activity activity, ViewGroup container, String appId, String posId,
			SplashADListener listener) {
		// Always calls onNoAD(0), whereas the real SDK first tries to load an ad.
		new Handler(Looper.getMainLooper()).post(() -> listener.onNoAD(0));
	}
}
