/*
 * Joins the results of the three fetch tasks. what=1 carries the observation strings, what=2 the
 * forecast strings and what=3 the index array, and each is stored in fields of the shared
 * receiver. When the last of the three arrives, in any order, the handler writes a multi-line
 * summary into a notification that opens StartActivity. It also starts WeathrtRemindAlart with the
 * same values as extras. The done flags are cleared before that work, so each later summary needs
 * all three messages again.
 */
package com.renlafen.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.renlafen.activity.StartActivity;
import com.renlafen.alarmclock.WeathrtRemindAlart;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Runs on the thread whose looper owns it and collects the three fetch results into the receiver,
 * setting each one's done flag as it is stored. The notification is built only once all three done
 * flags are set.
 */
final class WeatherRemindHandler extends Handler {
	private WeatherRemindReceiver receiver;

	WeatherRemindHandler(WeatherRemindReceiver receiver) {
		this.receiver = receiver;
	}

	@Override
	public final void handleMessage(Message msg) {
		if (msg.what == 1) {
			receiver.pendingTypes = new String[3];
			receiver.pendingTypes = (String[]) msg.obj;
			receiver.observeDone = true;
			Log.e("", "detakltktkkt" + receiver.pendingTypes);
		} else if (msg.what == 2) {
			receiver.responses = new String[4];
			receiver.responses = (String[]) msg.obj;
			receiver.forecastDone = true;
		} else if (msg.what == 3) {
			receiver.forecastJson = (JSONArray) msg.obj;
			// indexDone is set before the i5 lookups, so a JSONException there still counts the
			// index result and leaves observeJson and indexJson with whatever they held before.
			receiver.indexDone = true;
			JSONObject five = (JSONObject) receiver.forecastJson.opt(0);
			JSONObject six = (JSONObject) receiver.forecastJson.opt(1);
			try {
				// i4是指数人性化简短描述
				five.getString("i4");
				// i5是指数具体描述内容
				receiver.observeJson = five.getString("i5");
				// Entry 0's i5 becomes the clothing index text in the summary, and entry 1's i5
				// becomes the heatstroke index text.
				receiver.indexJson = six.getString("i5");
				Log.e("", receiver.indexJson + "");
			} catch (JSONException e) {
				e.printStackTrace();

			}

		}

		try {
			if (receiver.observeDone && receiver.forecastDone
					&& receiver.indexDone) {
				// Because the flags are cleared first, a failure below, caught at the end, still
				// leaves the next round waiting for three fresh messages.
				receiver.observeDone = false;
				receiver.forecastDone = false;
				receiver.indexDone = false;
				boolean isForecastMaxTem;
				// The low~high range is shown only when both forecast values are non-empty. For
				// example, responses[3] "18", responses[2] "26" and current temperature "22" give
				// "22º 18~26" on the second line, while an empty value drops the range and leaves
				// "22º".
				if (!receiver.responses[2].equals("")
						&& !receiver.responses[3].equals("")) {
					isForecastMaxTem = true;
				} else {
					isForecastMaxTem = false;
				}
				// 显示实时的天气情况消息提醒
				String currentWeather = "";
				String weatherTitle = receiver.context
						.getString(R.string.weather_remind_title);
				if (isForecastMaxTem) {
					// The first eight characters of the publish time are split 4/2/2 into year,
					// month and day. A shorter string throws StringIndexOutOfBoundsException,
					// which is caught below, so neither the notification nor the activity appears.
					currentWeather = receiver.responses[0]
							+ " "
							+ receiver.responses[1].substring(0, 4)
							+ "年"
							+ receiver.responses[1].substring(4, 6)
							+ "月"
							+ receiver.responses[1].substring(6, 8)
							+ "日\n"
							+ receiver.responses[4]
							+ " "
							+ receiver.pendingTypes[0]
							+ "º "
							+ receiver.responses[3]
							+ "~"
							+ receiver.responses[2]
							+ "\n"
							+ receiver.pendingTypes[1]
							+ " "
							+ receiver.pendingTypes[2]
							+ "级\n相对湿度:"
							+ receiver.pendingTypes[3]
							+ "%\n穿衣指数:"
							+ receiver.observeJson
							+ "\n中暑指数:"
							+ receiver.indexJson;
				} else {
					currentWeather = receiver.responses[0]
							+ " "
							+ receiver.responses[1].substring(0, 4)
							+ "年"
							+ receiver.responses[1].substring(4, 6)
							+ "月"
							+ receiver.responses[1].substring(6, 8)
							+ "日\n"
							+ receiver.responses[4]
							+ " "
							+ receiver.pendingTypes[0]
							+ "º"
							+ "\n"
							+ receiver.pendingTypes[1]
							+ " "
							+ receiver.pendingTypes[2]
							+ "级\n相对湿度:"
							+ receiver.pendingTypes[3]
							+ "%\n穿衣指数:"
							+ receiver.observeJson
							+ "\n中暑指数:"
							+ receiver.indexJson + "";
				}

				NotificationCompat.Builder weatherBuilder = new NotificationCompat.Builder(
						receiver.context)
						.setSmallIcon(R.drawable.weather).setContentTitle(
								weatherTitle).setDefaults(
								Notification.DEFAULT_SOUND)
						.setAutoCancel(true).setContentText(currentWeather);

				Intent resultIntent = new Intent(receiver.context,
						StartActivity.class);
				resultIntent.setAction(Intent.ACTION_MAIN);
				resultIntent.addCategory(Intent.CATEGORY_LAUNCHER);
				PendingIntent resultPendingIntent = PendingIntent.getActivity(
						receiver.context, 0, resultIntent, 0);
				weatherBuilder.setContentIntent(resultPendingIntent);
				NotificationManager weatherNotifyManager = (NotificationManager) receiver.context
						.getSystemService(Context.NOTIFICATION_SERVICE);
				// The fixed id 1014 makes each new summary replace the previous notification
				// instead of adding another.
				weatherNotifyManager.notify(1014, weatherBuilder.getNotification());

				Intent callIntent = new Intent(Intent.ACTION_CALL);
				// FLAG_ACTIVITY_NEW_TASK is needed for startActivity when receiver.context is not
				// an Activity. setClass makes the intent explicit, so it reaches
				// WeathrtRemindAlart despite the call action.
				callIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				callIntent.setClass(receiver.context, WeathrtRemindAlart.class);
				callIntent.putExtra("city", receiver.responses[0]);
				callIntent.putExtra("time", receiver.responses[1]);
				callIntent.putExtra("maxtem", receiver.responses[2]);
				callIntent.putExtra("mintem", receiver.responses[3]);
				callIntent.putExtra("daypho", receiver.responses[4]);
				callIntent.putExtra("curtem", receiver.pendingTypes[0]);
				callIntent.putExtra("winddirec", receiver.pendingTypes[1]);
				callIntent.putExtra("winddiforce", receiver.pendingTypes[2]);
				callIntent.putExtra("humdity", receiver.pendingTypes[3]);
				callIntent.putExtra("chuanyi", receiver.observeJson);
				callIntent.putExtra("zhongshu", receiver.indexJson);
				receiver.context.startActivity(callIntent);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
