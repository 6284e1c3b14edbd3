/*
 * Runs a blocking HTTP GET through one static client that all callers share, and returns the body
 * as text while logging the URI and the status code.
 */
package com.renlafen.service;

import android.util.Log;

import java.io.IOException;

import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

public final class HttpUtil {
	private static HttpClient client = new DefaultHttpClient();


	/**
	 * Returns the body whatever the status code, because the status is only logged; a protocol or
	 * I/O failure prints its stack trace and yields null.
	 */
	public static String fetchUrl(String uri) {
		String responseStr = null;
		Log.d("acmesoft_pm2.5", String.format("request get uri:%s", uri));
		HttpGet get = new HttpGet(uri);
		HttpResponse response;
		try {
			response = client.execute(get);
			Log.d("acmesoft_pm2.5", String.format("get StatusCode:%s", response.getStatusLine().getStatusCode()));
			responseStr = EntityUtils.toString(response.getEntity());
		} catch (ClientProtocolException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return responseStr;
	}
}
