package com.renlafen.activity;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import com.renlafen.common.AppState;

import java.util.Calendar;

/**
 * The analog face of CustomClock: a ring with twelve hour marks and the hour and minute hands,
 * drawn in the theme colour (AppState.alarmHour/alarmMinute/snoozeMinutes, loaded from
 * "listcolor" for this theme). It shows the time it was made at: ClockUpdateHandler puts a new one
 * in the clock panel on every tick.
 */
public class Drow_clock extends View {
	int hour;
	int mint;
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public Drow_clock(CustomClock activity) {
		super(activity);
		Calendar now = Calendar.getInstance();
		hour = now.get(Calendar.HOUR_OF_DAY);
		mint = now.get(Calendar.MINUTE);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		float cx = getWidth() / 2f;
		float cy = getHeight() / 2f;
		float radius = Math.min(cx, cy) * 0.9f;
		if (radius <= 0)
			return;

		paint.setColor(Color.rgb(AppState.alarmHour, AppState.alarmMinute,
				AppState.snoozeMinutes));
		paint.setStrokeCap(Paint.Cap.ROUND);
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(radius / 30f);
		canvas.drawCircle(cx, cy, radius, paint);

		for (int i = 0; i < 12; i++) {
			double a = Math.toRadians(i * 30);
			float inner = (i % 3 == 0) ? radius * 0.8f : radius * 0.88f;
			canvas.drawLine(cx + (float) (Math.sin(a) * inner), cy - (float) (Math.cos(a) * inner),
					cx + (float) (Math.sin(a) * radius), cy - (float) (Math.cos(a) * radius), paint);
		}

		double hourAngle = Math.toRadians(((hour % 12) + mint / 60f) * 30);
		paint.setStrokeWidth(radius / 12f);
		canvas.drawLine(cx, cy, cx + (float) (Math.sin(hourAngle) * radius * 0.5f),
				cy - (float) (Math.cos(hourAngle) * radius * 0.5f), paint);

		double minuteAngle = Math.toRadians(mint * 6);
		paint.setStrokeWidth(radius / 20f);
		canvas.drawLine(cx, cy, cx + (float) (Math.sin(minuteAngle) * radius * 0.75f),
				cy - (float) (Math.cos(minuteAngle) * radius * 0.75f), paint);

		paint.setStyle(Paint.Style.FILL);
		canvas.drawCircle(cx, cy, radius / 15f, paint);
	}
}
