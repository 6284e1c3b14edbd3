/*
 * Fetches one forecast document for the receiver's city and current date and takes the city name,
 * the publish time and the first forecast entry from it. It then posts them to receiver.uiHandler
 * as a what=2 message. The handler stores the five strings in receiver.responses and counts the
 * forecast result as done. Every caught failure is only printed and no message is sent, so this
 * run does not set the forecast done flag.
 */
package com.renlafen.service;

import android.os.Message;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.security.GeneralSecurityException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class ForecastFetchTask implements Runnable {
	private WeatherRemindReceiver receiver;

	ForecastFetchTask(WeatherRemindReceiver receiver) {
		this.receiver = receiver;
	}

	@Override
	public final void run() {
		String sixUrl;
		try {
			// forecastTypes[2] selects this request; the observation and index tasks use indexes 0
			// and 1 with the same request builder.
			sixUrl = receiver.buildRequestUrl(
					receiver.cityCode, receiver.forecastTypes[2],
					receiver.getCurrentDateString());
			URL sixurl = new URL(sixUrl);
			HttpURLConnection sixUrlConnection = (HttpURLConnection) sixurl
					.openConnection();
			String sixResult = "";// result用于存储转换成字符串后的数据
			// The nested finally blocks close the stream before disconnecting, and disconnect
			// still runs when getInputStream throws.
			try {
				BufferedInputStream sixBis = new BufferedInputStream(
						sixUrlConnection.getInputStream());
				try {
					ByteArrayOutputStream sixBos = new ByteArrayOutputStream();
					byte[] sixBuffer = new byte[1024];// byte数组用于缓存读取到的数据
					int sixLen = 0;
					while ((sixLen = sixBis.read(sixBuffer)) != -1) {
						sixBos.write(sixBuffer, 0, sixLen);
					}
					sixResult = sixBos.toString();
				} finally {
					sixBis.close();
				}
			} finally {
				sixUrlConnection.disconnect();
			}
			// 将json数据解析，拿到自己想要的数据然后再装进数组
			JSONObject sixJsonObject = new JSONObject(sixResult.trim());
			JSONObject sixcityJson = sixJsonObject.getJSONObject("c");
			JSONObject sixweatherinfo = new JSONObject(sixResult.trim())
					.getJSONObject("f");
			String cityname = sixcityJson.getString("c3");
			System.out.println("城市: " + cityname);

			String uptime = sixweatherinfo.getString("f0");
			JSONArray jsonArray = sixweatherinfo.getJSONArray("f1");
			JSONObject jsonSix = (JSONObject) jsonArray.opt(0);
			// 天气白天实况
			String dayTem = jsonSix.getString("fc");
			// 天气晚上实况
			String nightTem = jsonSix.getString("fd");
			// 天气现象
			String dayPhenomenon = jsonSix.getString("fa");
			System.out.println("发布时间： " + uptime + "\n" + dayTem + "\n"
					+ nightTem + "");
			dayPhenomenon = WeatherRemindReceiver
					.getWeatherPhenomenon(dayPhenomenon);
			// WeatherRemindHandler depends on this order: 0 city, 1 publish time (its first eight
			// characters are split into year, month and day), 2 and 3 the fc and fd values passed
			// on as max and min, and 4 the converted phenomenon.
			String forecastTypes[] = { cityname, uptime, dayTem, nightTem,
					dayPhenomenon };
			Message msg = new Message();
			msg.what = 2;
			msg.obj = forecastTypes;
			receiver.uiHandler.sendMessage(msg);
		} catch (MalformedURLException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (GeneralSecurityException e) {
			e.printStackTrace();
		}
	}
}
