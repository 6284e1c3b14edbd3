/*
 * Finishes at once with RESULT_OK, returning the app widget id it was started with, so the widget
 * is accepted without any configuration screen being shown.
 */
package com.renlafen.activity;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

public class ThemWidget extends Activity {
	
	int mAppWidgetId;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		 Log.i("Themwidget", " on WidgetConf ... ");
		 Bundle extras = getIntent().getExtras();
		 if(extras != null) {
			 // Without extras the field keeps its default of 0, and that is what gets returned.
			 mAppWidgetId = extras.getInt(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID); 
		 }
		 //当被一个widget调用的时候必须传递这个值
		 Intent resultValue = new Intent();
		 resultValue.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, mAppWidgetId);
		 setResult(RESULT_OK, resultValue);
		 
		 finish();
	}
}
