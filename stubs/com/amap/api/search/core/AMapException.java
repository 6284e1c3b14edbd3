// Stand-in for the AMap search SDK's AMapException: the checked exception its Geocoder throws.
package com.amap.api.search.core;

public class AMapException extends Exception {
	public AMapException(String message, Throwable cause) {
		super(message, cause);
	}
}
