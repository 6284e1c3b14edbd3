/*
 * Builds Android GestureDetectors around a listener. By default this is a SwipeGestureListener,
 * which turns taps and swipes into calls on the stored GestureCallback and reports swipes through
 * notifyGesture.
 */
package com.renlafen.common;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.WindowManager;

public final class GestureController {
	private Context context;	
	GestureCallback callback;
	ScreenSize screenSize;
	/**
	 * Built during field initialization, before the constructor reads the screen size; the
	 * listener only reads screenSize later, when events arrive.
	 */
	private GestureDetector.OnGestureListener gestureListener = new SwipeGestureListener(this);
	
	public GestureController(Context context,
			GestureCallback callback)	{
		
		this.context = context;
		this.callback = callback;
		
		// Get the screen size
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager wm = (WindowManager) this.context.getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getMetrics(dm);
        this.screenSize = new ScreenSize(dm.widthPixels, dm.heightPixels);
	}

	/**
	 * The detector calls this listener directly (its double-tap callbacks too when it is also a
	 * GestureDetector.OnDoubleTapListener, as SimpleOnGestureListener is).
	 */
	public GestureController(Context context, GestureDetector.OnGestureListener listener) {
		// The cast selects the callback constructor, since a bare null would be ambiguous between
		// the two. With no callback, notifyGesture does nothing.
		this(context, (GestureCallback) null);
		this.gestureListener = listener;
	}

	public final GestureDetector createGestureDetector()	{
		
		return new GestureDetector(context, gestureListener);

	}
	
	public final void notifyGesture(int state)	{
		
		if (callback != null)	{
			callback.onGestureResult(state);
		}
	}
}
