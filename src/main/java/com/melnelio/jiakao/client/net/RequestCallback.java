/*
 * Receives one of two outcomes per HttpClient.post call, on that call's worker thread.
 */
package com.melnelio.jiakao.client.net;

import com.melnelio.jiakao.client.entity.NetMessage;

public interface RequestCallback<T> {

	void onRequestSuccess(NetMessage<T> netMessage);

	void onRequestFailure(Exception e);
}
