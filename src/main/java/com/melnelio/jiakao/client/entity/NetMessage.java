/*
 * Response envelope whose content Gson fills from the JSON "content" member.
 */
package com.melnelio.jiakao.client.entity;

public class NetMessage<T> {

	private T content;

	public T getContent() {
		return content;
	}
}
