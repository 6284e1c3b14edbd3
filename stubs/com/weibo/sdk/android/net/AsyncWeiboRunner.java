// Stand-in for the Weibo SDK's AsyncWeiboRunner: no Weibo service is contacted. On a background
// thread, a request without an "access_token" parameter gets onError; otherwise onComplete gets
// a JSON object whose "text" is the posted "status" parameter.
package com.weibo.sdk.android.net;

import com.weibo.sdk.android.WeiboException;
import com.weibo.sdk.android.WeiboParameters;

import org.json.JSONException;
import org.json.JSONObject;

public class AsyncWeiboRunner {
	public static void request(final String url, final WeiboParameters params,
			final String httpMethod, final RequestListener listener) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				String token = params.getValue("access_token");
				if (token == null || token.length() == 0) {
					listener.onError(new WeiboException("no access_token for "
							+ httpMethod + " " + url));
					return;
				}
				try {
					JSONObject response = new JSONObject();
					response.put("text", params.getValue("status"));
					listener.onComplete(response.toString());
				} catch (JSONException e) {
					listener.onError(new WeiboException(e.getMessage()));
				}
			}
		}).start();
	}
}
