/*
 * Holds a list of ClockSetParam entries for reminder alarms, which stays null until setClockItem
 * stores the given list.
 */
package com.renlafen.bean;

import com.renlafen.alarmclock.ClockSetParam;

import java.util.List;

/**
 * 闹钟列表实体类
 * 
 */
public class RemindClockBean extends BaseBean {
	/**
	 * 提醒闹钟列表
	 */
	private List<ClockSetParam> clockitem;

	public List<ClockSetParam> getClockItem() {
		return clockitem;
	}

	public void setClockItem(List<ClockSetParam> clockitem) {
		this.clockitem = clockitem;
	}

}
