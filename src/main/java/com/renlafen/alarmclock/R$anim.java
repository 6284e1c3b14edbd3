/*
 * Integer identifiers for the animation entries, declared alphabetically with values that count up
 * by one from defa at 0x7f040000 to slide_right_out at 0x7f04000c. Each field is a static final
 * int with a constant initializer, so Java copies the number into every class that reads it at
 * compile time. If a value here changes, those classes keep the old number until they are
 * recompiled.
 */
package com.renlafen.alarmclock;

public final class R$anim {
    /**
     * 无
     */
	public static final int defa=0x7f040000;
	/**
	 * 渐变
	 */
	public static final int fade=0x7f040001;
	/**
	 * push_bottom_in2 sorts directly after push_bottom_in, so it takes the next value, 0x7f040003;
	 * the trailing digit is part of the name only.
	 */
	public static final int push_bottom_in=0x7f040002;
	public static final int push_bottom_in2=0x7f040003;
	public static final int push_bottom_out=0x7f040004;
	public static final int push_left_in=0x7f040005;
	public static final int push_left_out=0x7f040006;
	public static final int push_right_in=0x7f040007;
	public static final int push_right_out=0x7f040008;
	/**
	 * 左滑进入
	 */
	public static final int slide_left_in=0x7f040009;
	/**
	 * 左滑退出
	 */
	public static final int slide_left_out=0x7f04000a;
	/**
	 * 右滑进入
	 */
	public static final int slide_right_in=0x7f04000b;
	/**
	 * 右滑退出
	 */
	public static final int slide_right_out=0x7f04000c;
}
