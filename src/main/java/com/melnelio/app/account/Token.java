/*
 * Carries a token string that TokenManger can read because the field has package visibility.
 */
package com.melnelio.app.account;

public class Token {

	String token;
}
