/*
 * Launch activity that shows a splash advert in the layout's ad container and then opens
 * MainActivity. The SplashAD is built in onCreate with this activity as its listener. When the ad
 * is dismissed or no ad is available, next() starts the main screen.
 */
package com.melnelio.util.ad.txad;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.ViewGroup;

import com.melnelio.jiakao.client.activity.MainActivity;
import com.melnelio.jiakaokshi.R;
import com.melnelio.util.LogHelp;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;

/**
 * 开屏广告（开屏广告SDK，下文称为SplashAD，是一种用户从启动应用开始到应用开启这一过程中看到的广告。）
 */
public class Splash extends Activity implements SplashADListener {

	private ViewGroup container;
	private SplashAD splashAD;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.splash_layout);
		container = this.findViewById(R.id.ad_container);
		splashAD = new SplashAD(this, container, "YOUR_APP_ID", "YOUR_SPLASH_POS_ID", this);
	}

	@Override
	public void onADDismissed() {
		Log.d("ad", "dismis");
		next();
	}

	private void next() {
		startActivity(new Intent(this, MainActivity.class));
		// Finishing removes the splash from the back stack, so pressing Back on the main screen
		// does not return here.
		this.finish();
	}

	@Override
	public void onNoAD(int errorCode) {
		LogHelp.d("ad", "noAd");
		next();
	}

	/**
	 * Presentation, clicks and countdown ticks need no action; only dismissal and the no-ad case
	 * move on.
	 */
	@Override
	public void onADPresent() {

	}

	@Override
	public void onADClicked() {

	}

	/**
	 * * 倒计时回调，返回广告还将被展示的剩余时间。
	 * 通过这个接口，开发者可以自行决定是否显示倒计时提示，或者还剩几秒的时候显示倒计时
	 * 
	 * @param millisUntilExpire
	 *            剩余的时间
	 */
	@Override
	public void onADTick(long millisUntilExpire) {

	}
}
