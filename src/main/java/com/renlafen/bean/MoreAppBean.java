/*
 * Public fields holding three empty strings and an install flag that starts false.
 */
package com.renlafen.bean;

public class MoreAppBean {

	public String appname = "";
	public String packagename = "";
	public String classname = "";
	/** 应用是否安装 */
	public boolean appan = false;

}
