// Stand-in for the AMap search SDK's Geocoder (a web service): a reverse lookup names the place of
// com.renlafen.stub.WeatherServer's table that lies nearest to the point, in Chinese when the
// default locale's language is Chinese, else in English: as admin area, locality, feature name and
// the one address line.
package com.amap.api.search.geocoder;

import android.content.Context;
import android.location.Address;

import com.amap.api.search.core.AMapException;
import com.renlafen.stub.WeatherServer;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class Geocoder {

	public Geocoder(Context context) {
	}

	public List<Address> getFromLocation(double latitude, double longitude,
			int maxResults) throws AMapException {
		WeatherServer.Place place = WeatherServer.nearest(latitude, longitude);
		boolean chinese = Locale.getDefault().getLanguage().equals("zh");
		Address address = new Address(Locale.getDefault());
		address.setLatitude(latitude);
		address.setLongitude(longitude);
		address.setCountryCode("CN");
		address.setCountryName(chinese ? "中国" : "China");
		address.setAdminArea(place.name(chinese));
		address.setLocality(place.name(chinese));
		address.setFeatureName(place.name(chinese));
		address.setAddressLine(0, place.name(chinese));
		List<Address> list = new ArrayList<Address>();
		list.add(address);
		return list;
	}
}
