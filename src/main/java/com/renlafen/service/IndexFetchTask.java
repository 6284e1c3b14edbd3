/*
 * Fetches the life-index document for the receiver's city and date and forwards its "i" array,
 * unchanged, to receiver.uiHandler as a what=3 message. The handler then reads the i5 text of the
 * first two entries. Any exception ends the run without a message. The finally block releases
 * whichever of the stream and connection were opened.
 */
package com.renlafen.service;

import android.os.Message;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONArray;
import org.json.JSONObject;

final class IndexFetchTask implements Runnable {
	private WeatherRemindReceiver receiver;

	IndexFetchTask(WeatherRemindReceiver receiver) {
		this.receiver = receiver;
	}

	@Override
	public final void run() {
		String sevenUrl;
		HttpURLConnection sevenUrlConnection = null;
		BufferedInputStream sevenBis = null;
		try {
			// forecastTypes[1] selects the index request.
			sevenUrl = receiver.buildRequestUrl(
					receiver.cityCode, receiver.forecastTypes[1],
					receiver.getCurrentDateString());
			URL sevenUrl1 = new URL(sevenUrl);
			sevenUrlConnection = (HttpURLConnection) sevenUrl1
					.openConnection();
			sevenBis = new BufferedInputStream(
					sevenUrlConnection.getInputStream());
			byte[] sevenBuffer = new byte[1024];// byte数组用于缓存读取到的数据
			ByteArrayOutputStream sevenBos = new ByteArrayOutputStream();
			int sevenLen = 0;
			while ((sevenLen = sevenBis.read(sevenBuffer)) != -1) {
				sevenBos.write(sevenBuffer, 0, sevenLen);
			}
			String sevenResult = sevenBos.toString();// result用于存储转换成字符串后的数据
			// 返回生活指数
			JSONObject sevenJsonObject = new JSONObject(sevenResult.trim());
			JSONArray sevenJsonArray = sevenJsonObject.getJSONArray("i");
			System.out.println("indexArray=============>" + sevenJsonArray);
			int indexLength = sevenJsonArray.length();
			String indexType[] = new String[indexLength];
			String indexExplain[] = new String[indexLength];
			String indexDescription[] = new String[indexLength];
			// The loop only builds and prints a description for each entry; the message carries
			// sevenJsonArray itself. A single entry without i4 or i5 still throws JSONException
			// here, which stops the task before the message is sent.
			for (int i = 0; i < sevenJsonArray.length(); i++) {
				JSONObject jsonSeven = (JSONObject) sevenJsonArray.opt(i);
				indexType[i] = jsonSeven.getString("i4");
				indexExplain[i] = jsonSeven.getString("i5");
				indexDescription[i] = "指数级别: " + indexType[i] + "\n" + "指数内容: "
						+ indexExplain[i];
				System.out.println(indexDescription[i]);
			}
			Message msg = new Message();
			msg.what = 3;
			msg.obj = sevenJsonArray;
			receiver.uiHandler.sendMessage(msg);
		} catch (Exception e) {
		} finally {
			// Each resource is checked for null because a failure in buildRequestUrl,
			// openConnection or getInputStream leaves the later ones unassigned.
			if (sevenBis != null) {
				try {
					sevenBis.close();
				} catch (IOException ignored) {
				}
			}
			if (sevenUrlConnection != null) {
				sevenUrlConnection.disconnect();
			}
		}
	}
}
