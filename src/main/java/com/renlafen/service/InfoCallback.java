/*
 * Callback that receives a list of InfoItem title/detail pairs.
 */
package com.renlafen.service;

import java.util.List;

public interface InfoCallback {

	public void onInfo(List<InfoItem> list);
}
