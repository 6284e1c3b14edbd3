package com.renlafen.activity;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;

class PhoneCallClickListener implements View.OnClickListener {
	PhoneCallClickListener(CustomClock activity) {this.activity = activity;}
	private final CustomClock activity;
	@Override
	public void onClick(View v) {
		// Does nothing without a stored number, and any failure starting the call is logged.
		if (activity.phoneString != null) {
			try{
				Intent phoneintent = new Intent("android.intent.action.CALL", Uri
						.parse("tel:" + activity.phoneString));
				activity.startActivity(phoneintent);
			}catch(Exception e){
				Log.e("PhoneCallClickListener", "Unable to start phone call", e);
			}
			}
	}
}
