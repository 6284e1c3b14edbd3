package com.renlafen.bean;

/**
 * One city of the manual location list. The name and code start empty and ischeck starts at 0.
 */
public class MualLocation {
	/**
	 * 城市名称
	 */
	private String cityName = "";
	/**
	 * 城市代码
	 */
	private String cityCode = "";
	/**
	 * 是否选择
	 */
	private int ischeck = 0;

	public String getCityCode() {
		return cityCode;
	}

	public String getCityName() {
		return cityName;
	}

	public int getIsCheck() {
		return ischeck;
	}

	public void setCityCode(String code) {
		cityCode = code;
	}

	public void setCityName(String name) {
		cityName = name;
	}

	public void setIsCheck(int check) {
		ischeck = check;
	}

}
