// Stand-in for the AMap search SDK's Geocoder: hands reverse lookups on to the platform
// android.location.Geocoder and wraps its IOException into AMapException.
package com.amap.api.search.geocoder;

import android.content.Context;
import android.location.Address;

import com.amap.api.search.core.AMapException;

import java.io.IOException;
import java.util.List;

public class Geocoder {
	private final android.location.Geocoder geocoder;

	public Geocoder(Context context) {
		this.geocoder = new android.location.Geocoder(context);
	}

	public List<Address> getFromLocation(double latitude, double longitude,
			int maxResults) throws AMapException {
		try {
			return geocoder.getFromLocation(latitude, longitude, maxResults);
		} catch (IOException e) {
			throw new AMapException(e.getMessage(), e);
		}
	}
}
