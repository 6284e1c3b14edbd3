package com.renlafen.more;

import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

/**
 * A download started in the ToolBox page (a companion app's APK) is handed to the system with
 * ACTION_VIEW.
 */
final class ToolBoxDownloadListener implements DownloadListener {

	private ToolBox toolBox;

	ToolBoxDownloadListener(ToolBox toolBox) {
		this.toolBox = toolBox;
	}

	@Override
	public final void onDownloadStart(String url, String userAgent,
			String contentDisposition, String mimetype, long contentLength) {
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
		this.toolBox.startActivity(intent);
	}
}
