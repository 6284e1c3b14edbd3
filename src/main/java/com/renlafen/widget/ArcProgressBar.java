package com.renlafen.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Memory gauge of SystemOptimize: a grey 270° track with the progress (0 to 100) drawn over it as
 * a coloured arc, starting at the lower left and running clockwise.
 */
public class ArcProgressBar extends View {

	private static final float START_ANGLE = 135f;
	private static final float SWEEP_ANGLE = 270f;

	private int progress = 0;
	private Paint trackPaint;
	private Paint progressPaint;
	private RectF oval = new RectF();

	public ArcProgressBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		float stroke = 12f * context.getResources().getDisplayMetrics().density;
		trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		trackPaint.setStyle(Paint.Style.STROKE);
		trackPaint.setStrokeWidth(stroke);
		trackPaint.setColor(Color.LTGRAY);
		progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		progressPaint.setStyle(Paint.Style.STROKE);
		progressPaint.setStrokeWidth(stroke);
		progressPaint.setColor(Color.rgb(0x33, 0xb5, 0xe5));
	}

	/**
	 * May be called from any thread: the value is clamped to 0..100 and the redraw is posted.
	 */
	public void setProgressNotInUiThread(int value) {
		progress = Math.max(0, Math.min(100, value));
		postInvalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		float half = trackPaint.getStrokeWidth() / 2f;
		float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
				getHeight() - getPaddingTop() - getPaddingBottom());
		float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - size) / 2f;
		float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - size) / 2f;
		oval.set(left + half, top + half, left + size - half, top + size - half);
		canvas.drawArc(oval, START_ANGLE, SWEEP_ANGLE, false, trackPaint);
		canvas.drawArc(oval, START_ANGLE, SWEEP_ANGLE * progress / 100f, false, progressPaint);
	}
}
