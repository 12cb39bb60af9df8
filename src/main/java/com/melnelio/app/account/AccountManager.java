/*
 * Keeps this device's account profile and login flag in the private "account" preferences and
 * sends the visitor register and login requests. One shared instance is reached through
 * getManager. getAccount rebuilds an Account from the stored values, using defaults for any
 * missing key, and that Account is posted as the request body. Register keeps the id from the
 * response. Login passes the returned token to TokenManger and records the flag. Each reports its
 * result to the caller's Handler with one of the four codes below.
 */
package com.melnelio.app.account;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.melnelio.app.AppContext;
import com.melnelio.jiakao.client.entity.NetMessage;
import com.melnelio.jiakao.client.net.HttpClient;
import com.melnelio.jiakao.client.net.RequestCallback;
import com.melnelio.jiakaokshi.R;
import com.melnelio.util.UniqueIDHelper;

import java.lang.reflect.Type;
import java.util.UUID;

/**
 * 账号相关信息管理类
 * 
 */
public class AccountManager extends GeneralManager {

	/**
	 * Created lazily by getManager. It is package-private, so code in this package can read it
	 * directly.
	 */
	static AccountManager manager = null;

	/**
	 * Values put in Message.what for the caller's Handler: register sends 1 or 2, and login sends
	 * 3 or 4.
	 */
	public final static int VISTOR_REGISTER_SUCCESS = 1;// 匿名用户注册成功
	public final static int VISTOR_REGISTER_FAIL = 2;// 匿名用户注册失败
	public final static int VISTOR_LOGIN_SUCCESS = 3;// 登录成功
	public final static int VISTOR_LOGIN_FAIL = 4;// 登录失败

	AccountManager() {
		super();
		// Every getter in this class reads from this preferences file, so keys such as id, name
		// and isLogined live here.
		sharedPreferences = AppContext.getAppContext().getSharedPreferences(
				"account", Context.MODE_PRIVATE);
	}

	/**
	 * Synchronized so that two threads making the first call at once cannot create two instances.
	 */
	public static synchronized AccountManager getManager() {
		if (null == manager) {
			manager = new AccountManager();
		}
		return manager;
	}

    //是否登录成功
	public boolean isLogined() {
		// False until a login succeeds, and a failed login sets it back to false.
		return sharedPreferences.getBoolean("isLogined", false);

	}

	public void setIsLogined(boolean isLogined) {
		save("isLogined", isLogined);
	}

	public void login(Context context, final Handler handler) {
		// The body is the profile as it is stored now, so any field that was never set goes out
		// with getAccount's default.
		Account account = getAccount();
		HttpClient httpClient = HttpClient.getInstance();
		String uri = "https://www.app.example:8080/jiaKaoSdk/m/kaoshi/account/login";
		// The TypeToken keeps the generic NetMessage<Token> type, which erasure would otherwise
		// lose, so the response content is parsed as a Token.
		Type type = new TypeToken<NetMessage<Token>>() {
		}.getType();
		httpClient.post(uri, account, type,
				new RequestCallback<Token>() {
					@Override
					public void onRequestSuccess(NetMessage<Token> netMessage) {
						Token token = netMessage.getContent();
						// The token is saved before the handler is told of success.
						TokenManger.getManager().saveToken(token);
						Message msg = new Message();
						msg.what = VISTOR_LOGIN_SUCCESS;
						handler.sendMessage(msg);
						save("isLogined", true);
					}

					@Override
					public void onRequestFailure(Exception e) {
						Message msg = new Message();
						msg.what = VISTOR_LOGIN_FAIL;
						handler.sendMessage(msg);
						// Clearing the flag means an earlier successful login no longer counts
						// after a failed retry.
						save("isLogined", false);
					}
				});
	}

	/**
	 * 游客注册
	 */
	public void vistorRegidter(Context context, final Handler handler) {
		Account account = getAccount();
		HttpClient httpClient = HttpClient.getInstance();
		String uri = "https://www.app.example:8080/jiaKaoSdk/m/kaoshi/account/register/vistor";
		Type type = new TypeToken<NetMessage<Account>>() {
		}.getType();
		httpClient.post(uri, account, type,
				new RequestCallback<Account>() {
					@Override
					public void onRequestSuccess(NetMessage<Account> netMessage) {
						Account _account = netMessage.getContent();
						// Only the server-assigned id is kept; every other profile field stays as
						// stored.
						String id = _account.getId();
						setId(id);
						Message message = new Message();
						message.what = VISTOR_REGISTER_SUCCESS;
						handler.sendMessage(message);
					}

					@Override
					public void onRequestFailure(Exception e) {
						Message message = new Message();
						message.what = VISTOR_REGISTER_FAIL;
						handler.sendMessage(message);
					}
				});
	}

	/**
	 * 获取用户信息
	 */
	public Account getAccount() {
		Account account = new Account();
		// Each key falls back to a default when it is absent, so a fresh install yields a
		// placeholder profile with car type "car" and the region "全国".
		account.setId(sharedPreferences.getString("id", ""));
		account.setCarType(sharedPreferences.getString("carType", "car"));
		account.setSigNature(sharedPreferences.getString("sigNature", "未设置"));
		account.setName(sharedPreferences.getString("name", "用户"));
		// The default gender is the first entry of the genders array resource, looked up again on
		// every call.
		String male = AppContext.getAppContext().getResources()
				.getStringArray(R.array.genders)[0];
		account.setGender(sharedPreferences.getString("gender", male));
		account.setMobileIdentifier(sharedPreferences.getString(
				"mobileIdentifier", ""));
		account.setProvince(sharedPreferences.getString("province", "全国"));
		account.setCity(sharedPreferences.getString("city", "全国"));
		return account;
	}

	public void setId(String id) {
		save("id", id);
	}

	public void setCarType(String carType) {
		save("carType", carType);
	}

	public void setSigNature(String sigNature) {
		save("sigNature", sigNature);
	}

	public void setName(String name) {
		save("name", name);
		// Setting a name is what marks the profile as initialised; no other setter writes the flag
		// that isInited reads.
		save("isInited", true);
	}

	public void setGender(String gender) {
		save("gender", gender);
	}

	public void setMobileIdentifier() {
		UniqueIDHelper uniqueIDHelper = new UniqueIDHelper(
				AppContext.getAppContext());
		String mobileIdentifier = uniqueIDHelper.getUniqueID();
		// A null or empty id from UniqueIDHelper is replaced by a new random UUID, so repeated
		// calls in that case can store different identifiers.
		if (TextUtils.isEmpty(mobileIdentifier)) {
			mobileIdentifier = UUID.randomUUID().toString();
		}
		save("mobileIdentifier", mobileIdentifier);
	}

	public void setProvince(String province) {
		save("province", province);
	}

	public void setCity(String city) {
		save("city", city);
	}

	public boolean isInited() {
		return sharedPreferences.getBoolean("isInited", false);
	}
}
