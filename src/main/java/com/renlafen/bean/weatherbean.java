/*
 * Holds one weather instance, created empty so that getWeatherinfo returns non-null until a setter
 * call replaces it.
 */
package com.renlafen.bean;

/**
 * 天气信息实体类
 * 
 */
public class weatherbean extends BaseBean {
	/**
	 * 天气信息
	 */
	private weather weatherinfo = new weather();

	public weather getWeatherinfo() {
		return weatherinfo;
	}

	public void setWeatherinfo(weather weatherinfo) {
		this.weatherinfo = weatherinfo;
	}

	public static class weather {
	}
}
