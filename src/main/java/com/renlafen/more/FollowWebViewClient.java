/*
 * Keeps every link inside the WebView: each requested URL is loaded into the same view, and
 * returning true stops the default handling.
 */
package com.renlafen.more;

import android.webkit.WebView;
import android.webkit.WebViewClient;

final class FollowWebViewClient extends WebViewClient {

	FollowWebViewClient(SinaWeiboFollow followActivity) {

	}
	
	@Override
	public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return true;
    }

}
