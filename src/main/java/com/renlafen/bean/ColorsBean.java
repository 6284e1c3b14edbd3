/*
 * Wraps a list of ColorBean entries, which stays null until setColor stores one.
 */
package com.renlafen.bean;

import java.util.List;

public class ColorsBean extends BaseBean {
	/**
	 * 颜色列表
	 */
	private List<ColorBean> colorBeans;

	public List<ColorBean> getColor() {
		return colorBeans;
	}

	public void setColor(List<ColorBean> colors) {
		colorBeans = colors;
	}

}
