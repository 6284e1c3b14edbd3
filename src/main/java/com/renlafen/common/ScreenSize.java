package com.renlafen.common;

/**
 * Screen width and height in pixels, as read by GestureController.
 */
public final class ScreenSize {

	public final int width;

	public final int height;

	public ScreenSize(int width, int height) {
		this.width = width;
		this.height = height;
	}
}
