/*
 * Turns AppState.countryName into a city value and then fetches a forecast for it, storing the
 * result in AppState. As an IntentService it handles requests one at a time on a worker thread.
 * The first phase runs only while AppState.cityName is empty: a YQL geo.places query whose XML
 * reply supplies the city value. The second phase requests the forecast RSS for that value in
 * Celsius or Fahrenheit and reads the current temperature and the first forecast entry. It maps
 * the condition text to a localized string through a table built on each request.
 */
package com.renlafen.service;

import android.app.IntentService;
import android.content.Intent;

import com.renlafen.R;
import com.renlafen.bean.YahooWeather;
import com.renlafen.common.AppState;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.StringReader;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public class WeatherService extends IntentService {
	public WeatherService() {
		super("WeatherService");
	}

	@Override
	public void onHandleIntent(Intent intent) {
		// Without a non-empty country name the request is ignored. AppState.cityName is
		// dereferenced below without a null check, so it must not be null here.
		if (AppState.countryName != null && !AppState.countryName.equals("")) {
			// Keys are condition texts with all whitespace removed, as produced from the
			// forecast's fifth attribute; values are localized labels. "NotAvailable" maps to an
			// empty string, so such a forecast sets an empty condition.
			Map<String, String> weatherIconList = new HashMap<String, String>();
			weatherIconList.put("Tornado", getString(R.string.str_tornado));
			weatherIconList.put("TropicalStorm",
					getString(R.string.str_tropical_storm));
			weatherIconList.put("Hurricane",
					getString(R.string.str_hurricane));
			weatherIconList.put("SevereThunderstorms",
					getString(R.string.str_severe_thunderstorms));
			weatherIconList.put("Thunderstorms",
					getString(R.string.str_thunderstorms));
			weatherIconList.put("MixedRainAndSnow",
					getString(R.string.str_mixed_rain_and_snow));
			weatherIconList.put("MixedRainAndSleet",
					getString(R.string.str_mixed_rain_and_sleet));
			weatherIconList.put("MixedSnowAndSleet",
					getString(R.string.str_mixed_snow_and_sleet));
			weatherIconList.put("FreezingDrizzle",
					getString(R.string.str_freezing_drizzle));
			weatherIconList.put("Drizzle", getString(R.string.str_drizzle));
			weatherIconList.put("FreezingRain",
					getString(R.string.str_freezing_rain));
			weatherIconList.put("Showers", getString(R.string.str_showers));
			weatherIconList.put("SnowFlurries",
					getString(R.string.str_snow_flurries));
			weatherIconList.put("LightSnowShowers",
					getString(R.string.str_light_snow_showers));
			weatherIconList.put("BlowingSnow",
					getString(R.string.str_blowing_snow));
			weatherIconList.put("Snow", getString(R.string.str_snow));
			weatherIconList.put("Hail", getString(R.string.str_hail));
			weatherIconList.put("Sleet", getString(R.string.str_sleet));
			weatherIconList.put("Dust", getString(R.string.str_dust));
			weatherIconList.put("Foggy", getString(R.string.str_foggy));
			weatherIconList.put("Haze", getString(R.string.str_haze));
			weatherIconList.put("Smoky", getString(R.string.str_smoky));
			weatherIconList.put("Blustery", getString(R.string.str_blustery));
			weatherIconList.put("Windy", getString(R.string.str_windy));
			weatherIconList.put("Cold", getString(R.string.str_cold));
			weatherIconList.put("Cloudy", getString(R.string.str_cloudy));
			weatherIconList.put("MostlyCloudy",
					getString(R.string.str_mostly_cloudy));
			weatherIconList.put("Clear", getString(R.string.str_clear));
			weatherIconList.put("Sunny", getString(R.string.str_sunny));
			weatherIconList.put("Fair", getString(R.string.str_fair));
			weatherIconList.put("MixedRainAndHail",
					getString(R.string.str_mixed_rain_and_hail));
			weatherIconList.put("Hot", getString(R.string.str_hot));
			weatherIconList.put("IsolatedThunderstorms",
					getString(R.string.str_isolated_thunderstorms));
			weatherIconList.put("ScatteredThunderstorms",
					getString(R.string.str_scattered_thunderstorms));
			weatherIconList.put("ScatteredShowers",
					getString(R.string.str_scattered_showers));
			weatherIconList
					.put("HeavySnow", getString(R.string.str_heavy_snow));
			weatherIconList.put("ScatteredSnowShowers",
					getString(R.string.str_scattered_snow_showers));
			weatherIconList.put("PartlyCloudy",
					getString(R.string.str_partly_cloudy));
			weatherIconList.put("Thundershowers",
					getString(R.string.str_thundershowers));
			weatherIconList.put("SnowShowers",
					getString(R.string.str_snow_showers));
			weatherIconList.put("IsolatedThundershowers",
					getString(R.string.str_isolated_thundershowers));
			weatherIconList.put("NotAvailable", "");
			weatherIconList.put("MostlySunny", getString(R.string.str_mostly_sunny)); 
			
			String query = "";
			try {
				// Only an empty country code or CN becomes zh-cn; any other code, for example US,
				// is passed unchanged as the lang value.
				String locale = Locale.getDefault().getCountry();
				if (locale.equals("")
						|| Locale.getDefault().getCountry().equals("CN"))
					locale = "zh-cn";
				// The whole YQL statement is URL-encoded as UTF-8; if encoding failed, the query
				// would stay empty.
				query = URLEncoder
						.encode("select * from geo.places where text=\""
								+ AppState.countryName + "\" and lang=\""
								+ locale + "\"", "utf-8");
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
			// The yahoo.query.url system property can override the endpoint.
			String strURL = System.getProperty("yahoo.query.url", "http://query.yahooapis.com/v1/public/yql") + "?q="
					+ query;
			if (AppState.cityName.equals("")) {

				DefaultHttpClient httpCient = new DefaultHttpClient();
				HttpGet httpGet = new HttpGet(strURL);
				String response = "";
				try {

					HttpResponse httpResponse = httpCient.execute(httpGet);
					HttpEntity entity = httpResponse.getEntity();
					BufferedReader reader = new BufferedReader(
							new InputStreamReader(entity.getContent()));
					String line = null;
					// Lines are joined with no separator, so line breaks in the reply are dropped.
					while ((line = reader.readLine()) != null) {
						response += line;
					}
					reader.close();
				} catch (ClientProtocolException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				} catch (Exception e) {
					
				}

				// Each phase uses its own client and shuts down its connection manager once the
				// body has been read or the request has failed.
				httpCient.getConnectionManager().shutdown();

				// response is still the initial literal only if no line was read, so parsing is
				// skipped when the request failed or returned no body.
				if (response != "") {
					try {
						Boolean capital = false;
						XmlPullParser parser = XmlPullParserFactory
								.newInstance().newPullParser();
						parser.setInput(new StringReader(response));
						// Scans start tags until the first admin1 or admin2 element, whichever
						// comes first, whose second attribute equals Prefecture. It then takes
						// that element's third attribute as AppState.cityName and stops.
						// Attributes are read by position, so their order in the reply matters.
						// With no match, cityName stays empty and the forecast phase below is
						// skipped.
						for (int eventType = parser.getEventType(); eventType != XmlPullParser.END_DOCUMENT
								&& capital == false;) {
							switch (eventType) {
							case XmlPullParser.START_TAG:
								String name = parser.getName();
								if (name.equals("admin1")
										&& parser.getAttributeValue(1).equals(
												"Prefecture")) {
									AppState.cityName = parser
											.getAttributeValue(2);
									capital = true;
								}
								else if (name.equals("admin2")
										&& parser.getAttributeValue(1).equals(
												"Prefecture")) {
									AppState.cityName = parser
											.getAttributeValue(2);
									capital = true;
								}
								break;

							}
							eventType = parser.next();
						}
					} catch (XmlPullParserException e) {
						e.printStackTrace();
					} catch (IOException e) {
						e.printStackTrace();
					} catch (Exception e) {
						
					}
				}
			}

			if (!AppState.cityName.equals("")) {
				YahooWeather weather = new YahooWeather();
				String weatherURL = "";
				// tipsEnabled picks the unit, u=c when set and u=f otherwise; the
				// yahoo.weather.url system property can override the endpoint.
				if (AppState.tipsEnabled)
					weatherURL = System.getProperty("yahoo.weather.url", "http://weather.yahooapis.com/forecastrss") + "?w="
							+ AppState.cityName + "&u=c";
				else
					weatherURL = System.getProperty("yahoo.weather.url", "http://weather.yahooapis.com/forecastrss") + "?w="
							+ AppState.cityName + "&u=f";

				Boolean more = false;
				DefaultHttpClient httpCient = new DefaultHttpClient();
				HttpGet httpGet = new HttpGet(weatherURL);
				StringBuffer sb = new StringBuffer();
				// Here only protocol and I/O errors are caught, and whatever body was read is
				// still parsed.
				try {
					HttpResponse httpResponse = httpCient.execute(httpGet);
					HttpEntity entity = httpResponse.getEntity();
					BufferedReader reader = new BufferedReader(
							new InputStreamReader(entity.getContent()));
					String line;
					while ((line = reader.readLine()) != null) {
						sb.append(line);
					}
					reader.close();
				} catch (ClientProtocolException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				}

				httpCient.getConnectionManager().shutdown();

				String response = sb.toString();
				try {
					XmlPullParser parser = XmlPullParserFactory.newInstance()
							.newPullParser();
					parser.setInput(new StringReader(response));
					// Holds the current temperature as an int so the forecast maximum can be
					// raised to it; stays 0 when no condition element comes before the forecast.
					int curtmp = 0;
					
					for (int eventType = parser.getEventType(); eventType != XmlPullParser.END_DOCUMENT
							&& !more;) {
						switch (eventType) {
						case XmlPullParser.START_TAG:
							String name = parser.getName();
							if (name.equals("yweather:condition")) {
								// The third attribute goes through parseInt, so a non-numeric
								// value throws NumberFormatException out of onHandleIntent, since
								// only parser and I/O errors are caught.
								curtmp = Integer.parseInt(parser.getAttributeValue(2));
								weather.setCur(parser.getAttributeValue(2));
							}
							if (name.equals("yweather:forecast")) {
								weather.setMin(parser.getAttributeValue(2));
								Integer max = Integer.parseInt(parser.getAttributeValue(3));
								// Raises the day's maximum to the current reading when that is
								// higher: current 31 against a forecast max of 29 stores "31". A
								// current reading of 0 or below never replaces it, so -2 against a
								// max of -5 keeps -5.
								if (curtmp > 0 && curtmp > max) {
									max = curtmp;
								}
								weather.setMax(max.toString());
								
								String pic = "";

								if (parser.getAttributeValue(4) != null) {
									// The pattern strips every whitespace character, so "Partly
									// Cloudy" becomes "PartlyCloudy" and matches a table key.
									Pattern p = Pattern
											.compile("\\s*|\t|\r|\n");
									Matcher m = p.matcher(parser
											.getAttributeValue(4));
									pic = m.replaceAll("");
								}

								// A text missing from the table leaves the condition unset.
								if (weatherIconList.get(pic) != null) {
									weather.setCondition(weatherIconList
											.get(pic));
								}
								// Only the first forecast element is used; setting more ends the
								// loop.
								more = true;
							}
							break;
						}
						eventType = parser.next();
					}
				} catch (XmlPullParserException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				}

				// AppState is updated only when a forecast element was read, so a failed or empty
				// fetch keeps the previous weather.
				if (more) {
					AppState.currentWeather = weather;
					AppState.debugMode = true;
				}
			}
		}
	}
}
