// Stand-in for the Weibo SDK's Oauth2AccessToken: holds the access token string the callers
// send as "access_token".
package com.weibo.sdk.android;

public class Oauth2AccessToken {
	private String token;

	public Oauth2AccessToken(String token) {
		this.token = token;
	}

	public String getToken() {
		return token;
	}
}
