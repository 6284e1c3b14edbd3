/*
 * Holds weather readings as strings. setCur appends a degree sign when it stores the value, while
 * min and max are stored raw and formatted on read as the localized label, a colon, the value and
 * a degree sign.
 */
package com.renlafen.bean;

import android.content.Context;

import com.renlafen.clock.R;

public class YahooWeather {
	private String cur = "";
	private String min = "";
	private String max = "";
	private String condition = "";

	public String getCondition() {
		return condition;
	}

	public String getCur() {
		return cur;
	}

	public String getMax(Context context) {
		// For example, a stored max of "30" gives the temp_max label followed by ":30°".
		return context.getString(R.string.temp_max) + ":" + max + "°";
	}

	public String getMin(Context context) {
		return context.getString(R.string.temp_min) + ":" + min + "°";
	}

	public void setCondition(String c) {
		condition = c;
	}

	public void setCur(String c) {
		cur = c + "°";
	}

	public void setMax(String m) {
		max = m;
	}

	public void setMin(String m) {
		min = m;
	}

}
