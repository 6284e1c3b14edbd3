/*
 * Runs HttpUtil.fetchUrl off the main thread, after filling the URL template with the first
 * execute argument through String.format.
 */
package com.renlafen.service;

import android.os.AsyncTask;

public class FetchTask extends AsyncTask {
	private String url;

	public FetchTask(String url) {
		this.url = url;
	}

	@Override
	protected Object doInBackground(Object... params) {
		Object[] strings = params;
		new HttpUtil();
		return HttpUtil.fetchUrl(String.format(url, strings[0]));

	}

}
