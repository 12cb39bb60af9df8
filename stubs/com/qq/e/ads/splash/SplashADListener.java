/* Stand-in for the splash ad SDK's listener. */
package com.qq.e.ads.splash;

public interface SplashADListener {

	void onADDismissed();

	void onNoAD(int errorCode);

	void onADPresent();

	void onADClicked();

	void onADTick(long millisUntilExpire);
}
