package com.renlafen.common;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.WindowManager;

public final class GestureController {
	private Context context;	
	/**
	 * May be null; every callback use checks for this first.
	 */
	GestureCallback callback;
	ScreenSize screenSize;
	private GestureDetector.OnGestureListener gestureListener = new SwipeGestureListener(this);
	/**
	 * At most one of these is set, by the constructor that takes it; flings are handed to it.
	 */
	GestureAdapter adapter;
	OnGestrueListener gestrueListener;

	/**
	 * Callbacks of the form that CoolClock uses. Flings that run more horizontally than
	 * vertically and cover a sixth of the width report left or right; flings that run more
	 * vertically than horizontally report onVerticalUp / onVerticalDown past a sixth of the
	 * height, onVerticalDisUp / onVerticalUnDown when shorter.
	 */
	public interface OnGestrueListener {
		void onVerticalUp();

		void onVerticalUnDown();

		void onVerticalDown();

		void onVerticalDisUp();

		void onLeftToRight();

		void onRightToLeft();
	}
	
	public GestureController(Context context,
			GestureCallback callback)	{
		
		this.context = context;
		this.callback = callback;
		
		// Get the screen size
        DisplayMetrics dm = new DisplayMetrics();
        // Screen size is read once here. The swipe thresholds use these pixel values for the
        // lifetime of this controller.
        WindowManager wm = (WindowManager) this.context.getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getMetrics(dm);
        this.screenSize = new ScreenSize(dm.widthPixels, dm.heightPixels);
	}

	public GestureController(Context context, GestureAdapter adapter) {
		this(context, (GestureCallback) null);
		this.adapter = adapter;
	}

	public GestureController(Context context, OnGestrueListener listener) {
		this(context, (GestureCallback) null);
		this.gestrueListener = listener;
	}

	/**
	 * The detector calls this listener directly (its double-tap callbacks too when it is also a
	 * GestureDetector.OnDoubleTapListener, as SimpleOnGestureListener is).
	 */
	public GestureController(Context context, GestureDetector.OnGestureListener listener) {
		this(context, (GestureCallback) null);
		this.gestureListener = listener;
	}

	/**
	 * Each call builds a new detector, but all of them share one listener.
	 */
	public final GestureDetector createGestureDetector()	{
		
		return new GestureDetector(context, gestureListener);

	}
	
	/**
	 * State codes follow GestureCallback.onGestureResult.
	 */
	public final void notifyGesture(int state)	{
		
		if (callback != null)	{
			callback.onGestureResult(state);
		}
	}

	/**
	 * A horizontal fling past the threshold: toRight is a fling from left to right (state 3).
	 */
	final boolean notifyFling(boolean toRight, MotionEvent e1, MotionEvent e2,
			float velocityX, float velocityY)	{
		
		if (gestrueListener != null)	{
			if (toRight)	{
				gestrueListener.onLeftToRight();
			} else	{
				gestrueListener.onRightToLeft();
			}
		}
		if (adapter != null)	{
			return toRight ? adapter.rightFling(e1, e2, velocityX, velocityY)
					: adapter.leftFling(e1, e2, velocityX, velocityY);
		}
		return true;
	}
	
	/**
	 * A fling that runs more vertically than horizontally; distanceY below 0 is upwards.
	 */
	final void notifyVerticalFling(float distanceY)	{
		
		if (gestrueListener == null)	{
			return;
		}
		boolean far = Math.abs(distanceY) > screenSize.height / 6;
		if (distanceY < 0)	{
			if (far)	{
				gestrueListener.onVerticalUp();
			} else	{
				gestrueListener.onVerticalDisUp();
			}
		} else if (far)	{
			gestrueListener.onVerticalDown();
		} else	{
			gestrueListener.onVerticalUnDown();
		}
	}
}
