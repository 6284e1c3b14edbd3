// Stand-in for the Weibo SDK's WeiboException: the error handed to RequestListener.onError.
package com.weibo.sdk.android;

public class WeiboException extends Exception {
	public WeiboException(String message) {
		super(message);
	}
}
