/*
 * Public fields that default to empty strings and zero, with no behaviour.
 */
package com.renlafen.bean;

public class FirstRemindBean {

	public String remindString = "";
	public String remindtime = "";
	public int selstate = 0;

}
