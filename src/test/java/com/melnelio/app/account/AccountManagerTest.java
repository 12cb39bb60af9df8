/*
 * Robolectric tests that drive AccountManager against an HTTPS AccountServer started for each
 * test. They cover a full launch from the splash screen through visitor registration and login,
 * the failure codes for a refused login and for an unreachable server, and the profile defaults
 * and setters. Singletons are cleared before each test so no state leaks between tests. Requests
 * run on worker threads, so each test waits by polling while draining the main looper.
 */
package com.melnelio.app.account;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.*;

import com.google.gson.Gson;
import com.melnelio.jiakao.client.activity.MainActivity;
import com.melnelio.jiakao.server.AccountServer;
import com.melnelio.util.ad.txad.Splash;
import com.sun.net.httpserver.HttpServer;

import java.util.*;
import java.util.concurrent.Callable;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class AccountManagerTest {

	private final List<Integer> messages = new ArrayList<>();
	/**
	 * Records the code of every message delivered on the main looper, for the failure test to look
	 * for.
	 */
	private final Handler handler = new Handler(Looper.getMainLooper(), msg -> messages.add(msg.what));
	private HttpServer server;
	private AccountManager manager;

	@Before
	public void setUp() throws Exception {
		AccountManager.manager = null;
		// Reset as well, so its preferences come from this test's Application rather than an
		// earlier one.
		TokenManger.manager = null;
		manager = AccountManager.getManager();
		server = AccountServer.start();
	}

	@After
	public void tearDown() {
		server.stop(0);
	}

	private static void await(Callable<Boolean> done) throws Exception {
		// Polls at most 500 times with 10 ms sleeps, about five seconds, idling the main looper
		// each round so that messages posted from worker threads are delivered.
		for (int i = 0; i < 500 && !done.call(); i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
		// Fails the test if the condition never held within that limit.
		assertTrue(done.call());
	}

	@Test
	public void launcherRegistersAndLogsInTheVisitor() throws Exception {
		// The ad stub reports that it has no ad, so Splash is expected to have started
		// MainActivity and to be finishing by now.
		Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
		var next = shadowOf(splash).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
		assertTrue(splash.isFinishing());
		// With a fresh manager the id is empty, so MainActivity registers and then logs in.
		Robolectric.buildActivity(MainActivity.class, next).setup();
		await(manager::isLogined);
		// A saved token shows that login went through TokenManger.
		assertNotNull(splash.getSharedPreferences("token", 0).getString("token", null));
	}

	@Test
	public void refusedLoginAndUnreachableServerFail() throws Exception {
		// The server never issued this id, and the login flag is forced true, so a refused login
		// must clear it.
		manager.setId("never-issued");
		manager.setIsLogined(true);
		manager.login(null, handler);
		await(() -> messages.contains(AccountManager.VISTOR_LOGIN_FAIL));
		assertFalse(manager.isLogined());
		// With the server stopped, registration cannot connect, so it must report failure and keep
		// the earlier id.
		server.stop(0);
		manager.vistorRegidter(null, handler);
		await(() -> messages.contains(AccountManager.VISTOR_REGISTER_FAIL));
		assertEquals("never-issued", manager.getAccount().getId());
	}

	@Test
	public void profileDefaultsAndSetters() {
		// Defaults appear in field order with quotes stripped, and both id and mobileIdentifier
		// are empty.
		assertEquals("{id:,carType:car,sigNature:未设置,name:用户,gender:男,mobileIdentifier:,province:全国,city:全国}",
				new Gson().toJson(manager.getAccount()).replace("\"", ""));
		assertFalse(manager.isInited());
		manager.setCarType("2");
		manager.setSigNature("3");
		manager.setName("4");
		manager.setGender("5");
		manager.setMobileIdentifier();
		manager.setProvince("6");
		manager.setCity("7");
		assertEquals("{id:,carType:2,sigNature:3,name:4,gender:5,province:6,city:7}",
				new Gson().toJson(manager.getAccount()).replace("\"", "").replaceAll("mobileIdentifier:[^,]+,", ""));
		assertTrue(manager.isInited());
	}
}
