/*
 * Fetches the current observation for the receiver's city and date and reads temperature,
 * humidity, wind force and wind direction from its "l" object. It posts them to receiver.uiHandler
 * as a four-string what=1 message. WeatherRemindReceiver.getWindDirection turns the wind direction
 * code into text before sending. Caught failures, including those while closing the stream, are
 * only printed, and no message follows, so the handler's observation done flag is not set by this
 * run.
 */
package com.renlafen.service;

import android.os.Message;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.security.GeneralSecurityException;

import org.json.JSONException;
import org.json.JSONObject;

final class WeatherFetchTask implements Runnable {
	private WeatherRemindReceiver receiver;

	WeatherFetchTask(WeatherRemindReceiver receiver) {
		this.receiver = receiver;
	}

	@Override
	public final void run() {
		String webUrl;
		HttpURLConnection urlConnection = null;
		BufferedInputStream bis = null;
		try {
			// forecastTypes[0] selects the observation request.
			webUrl = receiver.buildRequestUrl(
					receiver.cityCode, receiver.forecastTypes[0],
					receiver.getCurrentDateString());
			URL url = new URL(webUrl);
			urlConnection = (HttpURLConnection) url
					.openConnection();
			bis = new BufferedInputStream(
					urlConnection.getInputStream());

			byte[] buffer = new byte[1024];// byte数组用于缓存读取到的数据
			String result = "";// result用于存储转换成字符串后的数据
			int len = 0;
			// The body is read in 1024-byte chunks and decoded once at the end with the
			// platform charset.
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			while ((len = bis.read(buffer)) != -1) {
				bos.write(buffer, 0, len);
			}
			result = bos.toString();
			System.out.println(result);
			System.out.println(result.trim());
			JSONObject jsonObject = new JSONObject(result.trim());
			JSONObject eightJson = jsonObject.getJSONObject("l");
			System.out.println("json=============>" + eightJson);
			String observeTem = eightJson.getString("l1");
			String observeHum = eightJson.getString("l2");
			String observeWindForce = eightJson.getString("l3");
			String observeWindDirec = eightJson.getString("l4");
			System.out.println("currentWindDirectionNumber===>"
					+ observeWindDirec);
			observeWindDirec = WeatherRemindReceiver
					.getWindDirection(observeWindDirec);
			// The l7 value is discarded, but getString still throws JSONException when the key is
			// absent, so a document without l7 sends no message.
			eightJson.getString("l7");
			String weatherInfo = "当前温度: " + observeTem + "º" + "\n"
					+ observeWindDirec + observeWindForce + "级" + "\n当前湿度： "
					+ observeHum + "%\n";
			System.out.println(weatherInfo);
			// WeatherRemindHandler reads this order: 0 temperature, 1 direction text, 2 wind
			// force, 3 humidity. weatherInfo above is only printed.
			String pendingTypes[] = { observeTem, observeWindDirec,
					observeWindForce, observeHum };
			Message msg = new Message();
			msg.what = 1;
			msg.obj = pendingTypes;
			receiver.uiHandler.sendMessage(msg);
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		} catch (MalformedURLException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (GeneralSecurityException e) {
			e.printStackTrace();
		} finally {
			if (bis != null) {
				try {
					bis.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			if (urlConnection != null) {
				urlConnection.disconnect();
			}
		}
	}
}
