package com.renlafen.adapter;

import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

/**
 * A download started in MoreAppAdapter's WebView (a companion app's APK) is handed to the system
 * with ACTION_VIEW.
 */
final class WebDownloadListener implements DownloadListener
{
	private MoreAppAdapter adapter;

	WebDownloadListener(MoreAppAdapter adapter)
	{
		this.adapter = adapter;
	}

	@Override
	public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype,
			long contentLength)
	{
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
		adapter.context.startActivity(intent);
	}
}
