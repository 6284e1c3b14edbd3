/*
 * Opens a full-screen WebView with JavaScript enabled and loads one of two follow pages. The first
 * page is used when AppState.weiboPosting is set or the default locale's country is TW, and the
 * second otherwise. FollowWebViewClient handles navigation inside the view.
 */
package com.renlafen.more;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.webkit.WebSettings;
import android.webkit.WebView;

import java.util.Locale;

import com.renlafen.common.AppState;
import com.renlafen.officeassistant.R;

public class SinaWeiboFollow extends Activity {

	// 定义WebView的对象
	private WebView webView;
	// 定义本地语言对象
	private Locale locale = Locale.getDefault();

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// 为当前的WebView绑定布局文件
		setContentView(2130903145);
		// 实例化WebView
		webView = (WebView) findViewById(R.id.sina_webview);
		// 获取webView中的设置
		WebSettings settings = webView.getSettings();
		// 让webview支持JS
		settings.setJavaScriptEnabled(true);
		// locale is read when the activity object is created, so this check uses the default
		// locale at that moment.
		if (AppState.weiboPosting || locale.getCountry().equals("TW")) {
			// 加载对应的网址到webview
			webView.loadUrl("http://www.weibo.cn/exampleapp");
		} else {
			// 加载对应的网址到webview
			webView.loadUrl("http://twitter.com/exampleapp");
		}
		webView.setWebViewClient(new FollowWebViewClient(this));
	}
}
