/*
 * Wraps a list of MualLocation entries, which stays null until setLocations stores the given list.
 */
package com.renlafen.bean;

import java.util.List;

public class MualLocationBean extends BaseBean {
	/**
	 * 地址信息列表
	 */
	private List<MualLocation> locations;

	public List<MualLocation> getLocations() {
		return locations;
	}

	public void setLocations(List<MualLocation> locations) {
		this.locations = locations;
	}

}
