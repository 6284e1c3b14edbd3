/*
 * Plain mutable holder of public type and display settings, with no behaviour of its own.
 */
package com.renlafen.alarmclock;

public class ClockSetValue {
	public int clocktype;
	public int firstday;
	public boolean quortclork;
	public boolean viewDate;
	public boolean viewRL;
	public boolean viewDeak;
	public boolean viewss;
	public boolean viewWeibo;
}
