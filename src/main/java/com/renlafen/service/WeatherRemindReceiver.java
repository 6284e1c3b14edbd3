/*
 * Broadcast receiver that first loads the service base URL and the saved city code. When the
 * device reports a mobile or Wi-Fi connection, it starts three background threads running the
 * weather, forecast and index fetch tasks, each given this receiver. The package-private fields
 * hold the context, URL and city code, which those tasks can reach through that reference. The
 * class also builds HMAC-SHA1-signed request URLs and a compact timestamp. It offers static
 * lookups that turn numeric weather and wind codes into display labels.
 */
package com.renlafen.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.util.Base64;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONArray;

import com.renlafen.adapter.CommonUtils;

public class WeatherRemindReceiver extends BroadcastReceiver {

	private final SimpleDateFormat dateFormat = new SimpleDateFormat(
			"yyyyMMddHHmm");
	Context context;
	String cityCode = "";
	String baseUrl;
	boolean observeDone = false;
	boolean indexDone = false;
	boolean forecastDone = false;

	String observeJson;
	JSONArray forecastJson;
	String indexJson;
	String[] responses;
	String[] pendingTypes = null;
	Handler uiHandler = new WeatherRemindHandler(this);
	String[] forecastTypes;

	private static SharedPreferences prefs;

	// Signs the request URL with HMAC-SHA1 and appends the Base64 result as "key".
	String buildRequestUrl(String areaId, String type, String date)
			throws InvalidKeyException, NoSuchAlgorithmException {
		// The signed string carries the long app id, while the returned URL swaps in the short id
		// and appends the key, keeping the other parameters in the same order.
		String publicUrl = baseUrl + "areaid=" + areaId + "&type=" + type
				+ "&date=" + date + "&appid=YOUR_APP_ID";
		byte[] keyBytes = "YOUR_PRIVATE_KEY".getBytes();
		SecretKeySpec keySpec = new SecretKeySpec(keyBytes, "HmacSHA1");
		Mac mac = Mac.getInstance("HmacSHA1");
		mac.init(keySpec);
		// Both the key bytes and the URL bytes come from getBytes with the platform default
		// charset.
		byte[] urlBytes = publicUrl.getBytes();
		// Base64.DEFAULT ends its output with a line terminator, and trim removes it so the key
		// can be appended to the query string.
		String key = new String(Base64.encode(mac.doFinal(urlBytes), Base64.DEFAULT)).trim();
		return baseUrl + "areaid=" + areaId + "&type=" + type + "&date="
				+ date + "&appid=YOUR_APP_ID_SHORT" + "&key=" + key;
	}

	/**
	 * Concatenates year, month (Calendar.MONTH is zero-based, hence the +1), day, hour and minute
	 * without zero padding. Month 3 and minute 5 contribute "3" and "5", so the string's length
	 * varies.
	 */
	String getCurrentDateString() {
		Calendar calendar = Calendar.getInstance();
		String year = String.valueOf(calendar.get(Calendar.YEAR));
		String month = String.valueOf(calendar.get(Calendar.MONTH) + 1);
		String day = String.valueOf(calendar.get(Calendar.DAY_OF_MONTH));
		String hour = String.valueOf(calendar.get(Calendar.HOUR_OF_DAY));
		String minute = String.valueOf(calendar.get(Calendar.MINUTE));
		return new StringBuffer().append(year + month + day + hour + minute)
				.toString();
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		this.context = context;
		// The weathercn.url system property can override the endpoint; the trailing '?' lets
		// buildRequestUrl append parameters directly.
		baseUrl = System.getProperty("weathercn.url", "http://webapi.weather.com.cn/data/") + "?";
		prefs = context.getSharedPreferences("com_renlafen_glob",
				Context.MODE_PRIVATE);
		// Empty string when no city code has been saved.
		cityCode = prefs.getString("citycodeString", "");
		Calendar rightNow = java.util.Calendar.getInstance();
		rightNow.setTimeInMillis(System.currentTimeMillis());
		dateFormat.format(rightNow.getTime());

		forecastTypes = new String[] { "observe", "index", "forecast3d" };


		// Fetches start only with a connection; otherwise the broadcast ends here. Each task runs
		// on its own thread, and onReceive returns without waiting for any of them.
		if (CommonUtils.isNetworkConnected(context)
				|| CommonUtils.isWifiConnected(context)) {
			new Thread(new WeatherFetchTask(this)).start();
			new Thread(new ForecastFetchTask(this)).start();
			new Thread(new IndexFetchTask(this)).start();
		}
	}

	/**
	 * Null or empty input yields an empty string. Otherwise the text is trimmed and parsed, so " 7
	 * " becomes 7. Codes 0 to 31, 53 and 99 have labels, and any other number yields "date error".
	 * Non-numeric text makes parseInt throw NumberFormatException to the caller.
	 */
	public static String getWeatherPhenomenon(String WeatherPhenomenonNumber) {
		String Weatherphenomenon = "";

		if (WeatherPhenomenonNumber != null
				&& !WeatherPhenomenonNumber.equals("")) {
			// Parses the same value a second time just to print it.
			System.out.println("Integer.parseInt(WeatherPhenomenonNumber.trim())----"
							+ Integer.parseInt(WeatherPhenomenonNumber.trim()));

			switch (Integer.parseInt(WeatherPhenomenonNumber.trim())) {
			case 53:
				Weatherphenomenon = "霾";
				break;

			case 0:
				Weatherphenomenon = "晴";
				break;

			case 1:
				Weatherphenomenon = "多云";
				break;

			case 2:
				Weatherphenomenon = "阴";
				break;

			case 3:
				Weatherphenomenon = "阵雨";
				break;
			case 4:
				Weatherphenomenon = "雷阵雨";
				break;

			case 5:
				Weatherphenomenon = "雷阵雨伴有冰雹";
				break;

			case 6:
				Weatherphenomenon = "雨夹雪";
				break;

			case 7:
				Weatherphenomenon = "小雨";
				break;

			case 8:
				Weatherphenomenon = "中雨";
				break;

			case 9:
				Weatherphenomenon = "大雨";
				break;
			case 10:
				Weatherphenomenon = "暴雨";
				break;

			case 11:
				Weatherphenomenon = "大暴雨";
				break;

			case 12:
				Weatherphenomenon = "特大暴雨";
				break;

			case 13:
				Weatherphenomenon = "阵雪";
				break;
			case 14:
				Weatherphenomenon = "小雪";
				break;

			case 15:
				Weatherphenomenon = "中雪";
				break;

			case 16:
				Weatherphenomenon = "大雪";
				break;
			case 17:
				Weatherphenomenon = "暴雪";
				break;
			case 18:
				Weatherphenomenon = "雾";
				break;
			case 19:
				Weatherphenomenon = "冻雨";
				break;
			case 20:
				Weatherphenomenon = "沙尘暴";
				break;
			case 21:
				Weatherphenomenon = "小到中雨";
				break;
			case 22:
				Weatherphenomenon = "中到大雨";
				break;
			case 23:
				Weatherphenomenon = "大到暴雨";
				break;
			case 24:
				Weatherphenomenon = "暴雨到大暴雨";
				break;
			case 25:
				Weatherphenomenon = "大暴雨到特大暴雨";
				break;
			case 26:
				Weatherphenomenon = "小到中雪";
				break;
			case 27:
				Weatherphenomenon = "中到大雪";
				break;
			case 28:
				Weatherphenomenon = "大到暴雪";
				break;
			case 29:
				Weatherphenomenon = "浮尘";
				break;
			case 30:
				Weatherphenomenon = "扬沙";
				break;
			case 31:
				Weatherphenomenon = "强沙尘暴";
				break;
			case 99:
				Weatherphenomenon = "无";
				break;
			default:
				Weatherphenomenon = "date error";
				break;
			}

		} else {
			Weatherphenomenon = "";
		}
		return Weatherphenomenon;
	}

	/**
	 * Wind codes 0 to 9 have labels, others yield "date error", and null or empty input yields an
	 * empty string. The input is not trimmed, so " 3" makes parseInt throw NumberFormatException.
	 */
	public static String getWindDirection(String windDirectionNumber) {
		String windDirection = "";
		if (windDirectionNumber != null && !windDirectionNumber.equals("")) {
			switch (Integer.parseInt(windDirectionNumber)) {
			case 0:
				windDirection = "无持续风向";
				break;

			case 1:
				windDirection = "东北风";
				break;

			case 2:
				windDirection = "东风";
				break;

			case 3:
				windDirection = "东南风";
				break;

			case 4:
				windDirection = "南风";
				break;

			case 5:
				windDirection = "西南风";
				break;

			case 6:
				windDirection = "西风";
				break;

			case 7:
				windDirection = "西北风";
				break;

			case 8:
				windDirection = "北风";
				break;

			case 9:
				windDirection = "旋转风";
				break;

			default:
				windDirection = "date error";
				break;
			}
		} else {
			windDirection = "";
		}
		return windDirection;
	}

}
