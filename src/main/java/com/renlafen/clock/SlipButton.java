/*
 * A toggle switch built from a horizontal LinearLayout whose background is the off image, holding
 * one ImageView thumb that carries the on image. A click flips the on flag and slides the thumb
 * with onAnimation or offAnimation. A pre-draw listener on the thumb is registered at
 * construction, and toggle ignores clicks while animating is true.
 */
package com.renlafen.clock;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;

public class SlipButton extends LinearLayout implements View.OnClickListener {
	/**
	 * While this is true, toggle returns without changing state or starting an animation.
	 */
	boolean animating;
	boolean on = false;
	Rect bounds;
	/**
	 * These are not assigned in this class; toggle starts them, so both must be set before the
	 * first click.
	 */
	TranslateAnimation offAnimation;
	TranslateAnimation onAnimation;
	SlipStateListener slipListener;
	ImageView thumb;

	public SlipButton(Context context) {
		super(context);
		init(context);
	}

	public SlipButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	// 创建滑块水平移动动画
	static TranslateAnimation createAnimation(SlipButton button, float fromX, float toX) {
		// X moves in absolute pixels and Y stays at 0 relative to the thumb. So createAnimation(b,
		// 0, 40) slides it 40 px right over 400 ms, and fill-after keeps it at 40 once the
		// animation ends.
		TranslateAnimation animation = new TranslateAnimation(
				Animation.ABSOLUTE, fromX, Animation.ABSOLUTE, toX,
				Animation.RELATIVE_TO_SELF, 0.0F, Animation.RELATIVE_TO_SELF, 0.0F);
		animation.setDuration(400L);
		animation.setFillEnabled(true);
		animation.setFillAfter(true);
		return animation;
	}

	@Override
	public void onClick(View v) {
		toggle();
	}

	private void toggle() {
		if (animating)
			return;
		// on is flipped after the animation starts, so afterwards it names the state the thumb is
		// sliding to.
		if (on) {
			thumb.startAnimation(offAnimation);
			on = false;
		} else {
			thumb.startAnimation(onAnimation);
			on = true;
		}

		if (slipListener != null) {
			SlipStateListener listener = slipListener;
			boolean state = on;
		}
	}

	private void init(Context context) {
		thumb = new ImageView(context);
		ViewTreeObserver vto = thumb.getViewTreeObserver();
		// The listener is registered before the thumb is laid out, so it runs ahead of the first
		// draw.
		vto.addOnPreDrawListener(new SlipButtonPreDrawListener(this));

		// The thumb takes no clicks or focus, so taps land on the layout's own click listener.
		thumb.setClickable(false);
		thumb.setFocusable(false);
		thumb.setFocusableInTouchMode(false);

		setOrientation(LinearLayout.HORIZONTAL);
		// Right gravity places the thumb at the right end of the track.
		setGravity(Gravity.RIGHT);
		addView(thumb);
		setClickable(true);
		setOnClickListener(this);

		Drawable thumbOff = getResources().getDrawable(R.drawable.slip);
		Drawable thumbOn = getResources().getDrawable(R.drawable.slip_selected);

		setBackgroundDrawable(thumbOff);
		thumb.setBackgroundDrawable(thumbOn);
	}

	/**
	 * Stores the given flag, then runs toggle, which inverts and animates it. While animating is
	 * true, the flag stays as passed with no animation.
	 */
	public void setOff(boolean on) {
		this.on = on;
		toggle();
	}

	public void setOnSlipListener(SlipStateListener listener) {
		this.slipListener = listener;
	}
}
