// Stand-in for the Weibo SDK's WeiboParameters: the request parameters, by name, in the order
// they were added.
package com.weibo.sdk.android;

import java.util.LinkedHashMap;
import java.util.Map;

public class WeiboParameters {
	private final Map<String, String> values = new LinkedHashMap<String, String>();

	public void add(String key, String value) {
		values.put(key, value);
	}

	public String getValue(String key) {
		return values.get(key);
	}
}
