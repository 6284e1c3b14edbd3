package com.renlafen.activity;

import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * Rotation about a pivot, as android.view.animation.RotateAnimation, except that the start and
 * end angles can be read and changed between runs (ClockArrow sweeps each hand from its last
 * angle to the new one), and that a hand keeps its end angle after the sweep until the next one.
 */
public class RotateAnimation extends Animation {
	private float mFromDegrees;
	private float mToDegrees;

	private int mPivotXType = ABSOLUTE;
	private int mPivotYType = ABSOLUTE;
	private float mPivotXValue = 0.0f;
	private float mPivotYValue = 0.0f;

	private float mPivotX;
	private float mPivotY;

	public RotateAnimation(float fromDegrees, float toDegrees, int pivotXType,
			float pivotXValue, int pivotYType, float pivotYValue) {
		mFromDegrees = fromDegrees;
		mToDegrees = toDegrees;
		mPivotXValue = pivotXValue;
		mPivotXType = pivotXType;
		mPivotYValue = pivotYValue;
		mPivotYType = pivotYType;
		setFillAfter(true);
	}

	@Override
	public void initialize(int width, int height, int parentWidth, int parentHeight) {
		super.initialize(width, height, parentWidth, parentHeight);
		mPivotX = resolveSize(mPivotXType, mPivotXValue, width, parentWidth);
		mPivotY = resolveSize(mPivotYType, mPivotYValue, height, parentHeight);
	}

	@Override
	protected void applyTransformation(float interpolatedTime, Transformation t) {
		float degrees = mFromDegrees + ((mToDegrees - mFromDegrees) * interpolatedTime);
		float scale = getScaleFactor();

		if (mPivotX == 0.0f && mPivotY == 0.0f) {
			t.getMatrix().setRotate(degrees);
		} else {
			t.getMatrix().setRotate(degrees, mPivotX * scale, mPivotY * scale);
		}
	}

	public float getmToDegrees() {
		return mToDegrees;
	}

	public void setmToDegrees(float toDegrees) {
		mToDegrees = toDegrees;
	}

	public void setmFromDegrees(float fromDegrees) {
		mFromDegrees = fromDegrees;
	}
}
