/*
 * Shows a localized help page from the app's assets in a full-screen WebView with JavaScript on,
 * and returns result code 3 when Back closes it.
 */
package com.renlafen.more;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;
import android.webkit.WebSettings;
import android.webkit.WebView;

import java.util.Locale;

public class help extends Activity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before setContentView, or Android throws when the feature is requested.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.aboutbig5);
		WebView webview = (WebView) findViewById(R.id.webBigView);
		WebSettings webSettings = webview.getSettings();
		webSettings.setJavaScriptEnabled(true);
		Locale dLocale = Locale.getDefault();
		// Only the country is checked: CN and TW get their own pages, and anything else, such as
		// HK, falls back to English.
		if (dLocale.getCountry().equals("CN")) {
			webview.loadUrl("file:///android_asset/helpcn.html");
		} else if (dLocale.getCountry().equals("TW")){
			webview.loadUrl("file:///android_asset/helptw.html");
		} else{
			webview.loadUrl("file:///android_asset/helpen.html");
		}
	}

	@Override
    public boolean onKeyDown(int keyCode, KeyEvent msg){
        if(KeyEvent.KEYCODE_BACK == keyCode){
                // Back is consumed here so the result is set before finishing; other keys get the
                // default handling.
                setResult(3);
                finish();
                return true;
        }
    return super.onKeyDown(keyCode, msg);
    }
	
}
