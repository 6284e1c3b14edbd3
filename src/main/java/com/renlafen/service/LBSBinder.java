package com.renlafen.service;

import android.os.Binder;

/**
 * LBS Binder
 */
public final class LBSBinder extends Binder {
	
	/**
	 * 构造 LBSBinder.
	 * 
	 * @param locationService
	 *            定位服务对象.
	 */
	public LBSBinder(LBSService locationService) {
		
	}
}
