package com.renlafen.service;

import android.os.Handler;
import android.os.Message;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

/**
 * Air quality of a city. The request runs in a FetchTask; the answer is a JSON array of
 * monitoring stations, each with "aqi" and "pm2_5", the city as a whole last. Each station becomes
 * an InfoItem (title = AQI, detail = PM2.5), and the list, or null when the request or the parsing
 * failed, is sent to the handler as the obj of message 0.
 */
public final class AirQualityFetcher {

	public final void query(final Handler handler, String city) {
		String param;
		try {
			param = URLEncoder.encode(city, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			param = city;
		}
		// Request URL; %s takes the URL-encoded city name.
		new FetchTask(System.getProperty("aqi.url", "http://pm25.example/api/querys/pm2_5.json?city=%s")) {
			@Override
			protected void onPostExecute(Object result) {
				handler.sendMessage(handler.obtainMessage(0, parse((String) result)));
			}
		}.execute(new String[] { param });
	}

	static List<InfoItem> parse(String json) {
		if (json == null) {
			return null;
		}
		try {
			JSONArray stations = new JSONArray(json);
			if (stations.length() == 0) {
				return null;
			}
			List<InfoItem> list = new ArrayList<InfoItem>();
			for (int i = 0; i < stations.length(); i++) {
				JSONObject station = stations.getJSONObject(i);
				InfoItem item = new InfoItem();
				item.title = station.getString("aqi");
				item.detail = station.getString("pm2_5");
				list.add(item);
			}
			return list;
		} catch (JSONException e) {
			return null;
		}
	}
}
