package com.renlafen.alarmclock;

/**
 * Mutable settings for one alarm with weather reminder, filled directly through public fields.
 * Boxed fields without an initializer start as null.
 */
public class ClockRemindSetParam {
	public Boolean isOpen = true;//是否开启
	public int[] isReClock;//是否重复  单次0值当前，其他7正整数
	public String phoneName, phoneString;//电话//闹钟名称
	public String bellPath,bellName;//铃声名及路径
	public String txtString = "";//文本名称 
	public int isSleepTime = 0;
	public int voLume = 0;
	public int clockID = 0;
	public Boolean weiboon= false;
	public String weiboString = "";
	public String weiboCustomString = "";
	public int selectweiboindex =0;
	public Boolean openCrescendo = false;
	public Boolean alarmClockRemind = false;//天气闹钟提醒0/1  默认0  不开启
	public Boolean weatherRemind=true;//天气闹钟提醒0/1  默认1  开启
	/**
	 * Stays null until set, so check before unboxing.
	 */
	public Long weathertime;//天气闹钟提醒时间
	public Long timeString;//闹钟时间
}
