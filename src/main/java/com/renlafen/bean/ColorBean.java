/*
 * Holds one colour name, empty by default, and an int check flag that starts at 0.
 */
package com.renlafen.bean;

public class ColorBean {
	/**
	 * 颜色名称
	 */
	private String colorName = "";
	/**
	 * 是否选择
	 */
	private int ischeck = 0;

	public String getColorName() {
		return colorName;
	}

	public int getIsCheck() {
		return ischeck;
	}

	public void setColorName(String name) {
		colorName = name;
	}

	public void setIsCheck(int check) {
		ischeck = check;
	}

}
