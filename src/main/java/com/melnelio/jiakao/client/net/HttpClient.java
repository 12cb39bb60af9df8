/*
 * Singleton that POSTs an object as JSON on a new thread. It parses the reply into a NetMessage of
 * the given Type and calls back on that worker thread, never on the caller's.
 */
package com.melnelio.jiakao.client.net;

import com.google.gson.Gson;
import com.melnelio.jiakao.client.entity.NetMessage;

import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.net.URL;

public class HttpClient {

	private static final HttpClient instance = new HttpClient();
	private final Gson gson = new Gson();

	public static HttpClient getInstance() {
		return instance;
	}

	public <T> void post(String uri, Object body, Type type, RequestCallback<T> callback) {
		new Thread(() -> {
			NetMessage<T> netMessage;
			try {
				var connection = new URL(uri).openConnection();
				connection.setDoOutput(true);
				connection.setRequestProperty("Content-Type", "application/json");
				connection.getOutputStream().write(gson.toJson(body).getBytes("UTF-8"));
				// type must name the full generic NetMessage type, because erasure hides T. A
				// status of 400 or more makes getInputStream throw, which ends in
				// onRequestFailure.
				netMessage = gson.fromJson(new InputStreamReader(connection.getInputStream(), "UTF-8"), type);
			} catch (Exception e) {
				callback.onRequestFailure(e);
				return;
			}
			// This call sits outside the try, so an exception thrown by the callback is not
			// reported as a request failure.
			callback.onRequestSuccess(netMessage);
		}).start();
	}
}
