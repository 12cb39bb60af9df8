/* Stand-in for the app's account server over HTTPS: issues ids, and tokens to them. */
package com.melnelio.jiakao.server;

import com.google.gson.*;
import com.sun.net.httpserver.*;

import java.io.InputStreamReader;
import java.net.InetSocketAddress;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import javax.net.ssl.SSLContext;

public class AccountServer {

	public static HttpServer start() throws Exception {
		var ids = ConcurrentHashMap.<String>newKeySet();
		var server = HttpsServer.create(new InetSocketAddress("www.app.example", 8080), 0);
		server.setHttpsConfigurator(new HttpsConfigurator(SSLContext.getDefault()));
		server.createContext("/jiaKaoSdk/m/kaoshi/account/", exchange -> {
			JsonObject account = JsonParser.parseReader(new InputStreamReader(exchange.getRequestBody(), "UTF-8")).getAsJsonObject();
			String id = UUID.randomUUID().toString(), content = null;
			if (exchange.getRequestURI().getPath().endsWith("/vistor")) {
				ids.add(id);
				account.addProperty("id", id);
				content = account.toString();
			} else if (ids.contains(account.get("id").getAsString())) {
				content = "{\"token\":\"" + id + "\"}";
			}
			byte[] body = ("{\"content\":" + content + "}").getBytes("UTF-8");
			exchange.sendResponseHeaders(content == null ? 403 : 200, body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		server.start();
		return server;
	}
}
