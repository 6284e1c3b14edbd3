// Stand-in for the web services behind the weather code, none of which can be had here:
// - Yahoo's YQL place search, http://query.yahooapis.com/v1/public/yql?q=select * from geo.places
//   where text="..." and lang="..." (service.WeatherService, clock.PlaceLookupRunnable);
// - Yahoo's forecast feed, http://weather.yahooapis.com/forecastrss?w=<woeid>&u=<c|f> (WeatherService);
// - weather.com.cn's data API, http://webapi.weather.com.cn/data/?areaid=..&type=observe|index|forecast3d
//   &date=..&appid=..&key=.. (service.WeatherRemindReceiver and its fetch tasks);
// - the PM2.5 query of service.AirQualityFetcher (system property aqi.url, %s = the city);
// - and, through nearest(), AMap's reverse geocoder (stubs/com/amap/api/search/geocoder/Geocoder).
// A local HTTP server (com.sun.net.httpserver) that builds each answer, in the format that the code
// parses, from the table of places below and the request's parameters. start() binds 127.0.0.1 on a
// free port and pointAppHere() sets the app's settings (yahoo.query.url, yahoo.weather.url,
// weathercn.url, aqi.url) to it. A place that the table lacks is answered 404 with no body.
// Non-ASCII text goes out escaped (JSON \\uXXXX, XML &#N;), so the bytes are the same whatever
// charset the client decodes with.
package com.renlafen.stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class WeatherServer {

	/** One place and its weather now; temperatures in degrees C. */
	public static final class Place {
		/**
		 * Each place's readings are fixed, so every request for a place returns the same
		 * temperature, humidity, wind and air quality at any hour, unlike the live services, whose
		 * readings change over time.
		 */
		public final String zh, en, woeid, areaId;
		public final double lat, lon;
		public final int temp, low, high, code, humidity, windDir, windForce, aqi, pm25;

		Place(String zh, String en, String woeid, String areaId, double lat, double lon, int temp, int low,
				int high, int code, int humidity, int windDir, int windForce, int aqi, int pm25) {
			this.zh = zh; this.en = en; this.woeid = woeid; this.areaId = areaId; this.lat = lat; this.lon = lon;
			this.temp = temp; this.low = low; this.high = high; this.code = code; this.humidity = humidity;
			this.windDir = windDir; this.windForce = windForce; this.aqi = aqi; this.pm25 = pm25;
		}

		public String name(boolean chinese) {
			return chinese ? zh : en;
		}
	}

	// name, English name, Yahoo woeid, weather.com.cn area id, lat, lon, temp, low, high, Yahoo condition
	// code, humidity %, wind direction (weather.com.cn code 0-9), wind force (level), AQI, PM2.5
	public static final Place[] PLACES = {
		new Place("北京", "Beijing", "2151330", "101010100", 39.90, 116.41, 3, -4, 6, 32, 25, 8, 3, 85, 62),
		new Place("上海", "Shanghai", "2151849", "101020100", 31.23, 121.47, 9, 6, 12, 26, 70, 1, 3, 60, 42),
		new Place("天津", "Tianjin", "2159908", "101030100", 39.13, 117.20, 2, -5, 5, 34, 35, 7, 4, 110, 83),
		new Place("重庆", "Chongqing", "20070171", "101040100", 29.56, 106.55, 12, 9, 14, 20, 82, 0, 1, 95, 70),
		new Place("哈尔滨", "Harbin", "2141166", "101050101", 45.80, 126.53, -12, -20, -8, 16, 70, 6, 3, 75, 55),
		new Place("西安", "Xi'an", "2157249", "101110101", 34.34, 108.94, 4, -3, 7, 34, 40, 2, 2, 130, 99),
		new Place("拉萨", "Lhasa", "2144789", "101140101", 29.65, 91.13, 6, -7, 10, 32, 15, 5, 2, 30, 12),
		new Place("南京", "Nanjing", "2137081", "101190101", 32.06, 118.80, 7, 2, 10, 28, 60, 1, 2, 80, 58),
		new Place("武汉", "Wuhan", "2163866", "101200101", 30.59, 114.31, 8, 3, 12, 21, 75, 0, 1, 120, 90),
		new Place("杭州", "Hangzhou", "2132574", "101210101", 30.27, 120.15, 10, 5, 13, 11, 85, 3, 2, 70, 50),
		new Place("成都", "Chengdu", "2158433", "101270101", 30.57, 104.07, 11, 7, 13, 20, 80, 0, 1, 100, 75),
		new Place("广州", "Guangzhou", "2161838", "101280101", 23.13, 113.26, 20, 16, 24, 30, 65, 2, 2, 55, 38),
		new Place("深圳", "Shenzhen", "2161853", "101280601", 22.54, 114.06, 22, 18, 25, 30, 68, 4, 2, 45, 30),
	};

	// Yahoo condition code -> Yahoo text, weather.com.cn phenomenon code
	private static final Map<Integer, String[]> CONDITIONS = new HashMap<Integer, String[]>();
	static {
		CONDITIONS.put(11, new String[] { "Showers", "03" });
		CONDITIONS.put(16, new String[] { "Snow", "14" });
		CONDITIONS.put(20, new String[] { "Foggy", "18" });
		CONDITIONS.put(21, new String[] { "Haze", "53" });
		CONDITIONS.put(26, new String[] { "Cloudy", "02" });
		CONDITIONS.put(28, new String[] { "Mostly Cloudy", "01" });
		CONDITIONS.put(30, new String[] { "Partly Cloudy", "01" });
		CONDITIONS.put(32, new String[] { "Sunny", "00" });
		CONDITIONS.put(34, new String[] { "Fair", "00" });
	}

	private final HttpServer server;

	private WeatherServer(HttpServer server) {
		this.server = server;
	}

	/** Starts a server on 127.0.0.1 on a free port. */
	public static WeatherServer start() throws IOException {
		return start(0);
	}

	public static WeatherServer start(int port) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
		server.createContext("/v1/public/yql", new HttpHandler() {
			public void handle(HttpExchange ex) throws IOException {
				String q = params(ex).get("q");
				Matcher text = Pattern.compile("text=\"([^\"]*)\"").matcher(q == null ? "" : q);
				Matcher lang = Pattern.compile("lang=\"([^\"]*)\"").matcher(q == null ? "" : q);
				List<Place> found = text.find() ? search(text.group(1)) : new ArrayList<Place>();
				// When nothing matches, this stub answers 404 with no body, unlike the real place
				// search, which answers with a count of 0 and empty results.
				reply(ex, "text/xml", found.isEmpty() ? null : places(found, lang.find() ? lang.group(1) : "en-US"));
			}
		});
		server.createContext("/forecastrss", new HttpHandler() {
			public void handle(HttpExchange ex) throws IOException {
				Map<String, String> p = params(ex);
				Place place = null;
				for (Place each : PLACES) {
					if (each.woeid.equals(p.get("w"))) {
						place = each;
					}
				}
				reply(ex, "text/xml", place == null ? null : forecast(place, "f".equalsIgnoreCase(p.get("u"))));
			}
		});
		server.createContext("/data/", new HttpHandler() {
			public void handle(HttpExchange ex) throws IOException {
				Map<String, String> p = params(ex);
				Place place = null;
				for (Place each : PLACES) {
					if (each.areaId.equals(p.get("areaid"))) {
						place = each;
					}
				}
				String type = p.get("type");
				String body = null;
				// In this stub any non-empty key is accepted, unlike the real weather.com.cn API,
				// which rejects a key that does not match the request's signature.
				if (place != null && p.get("key") != null && p.get("key").length() > 0) {
					if ("observe".equals(type)) {
						body = observe(place);
					} else if ("index".equals(type)) {
						body = index(place);
					} else if ("forecast3d".equals(type)) {
						body = forecast3d(place);
					}
				}
				reply(ex, "application/json", body);
			}
		});
		server.createContext("/api/querys/pm2_5.json", new HttpHandler() {
			public void handle(HttpExchange ex) throws IOException {
				List<Place> found = search(params(ex).get("city"));
				reply(ex, "application/json", found.isEmpty() ? null : airQuality(found.get(0)));
			}
		});
		server.start();
		return new WeatherServer(server);
	}

	public int port() {
		return server.getAddress().getPort();
	}

	/** Points the app's settings at this server. */
	public void pointAppHere() {
		String base = "http://127.0.0.1:" + port();
		System.setProperty("yahoo.query.url", base + "/v1/public/yql");
		System.setProperty("yahoo.weather.url", base + "/forecastrss");
		System.setProperty("weathercn.url", base + "/data/");
		System.setProperty("aqi.url", base + "/api/querys/pm2_5.json?city=%s");
	}

	public void stop() {
		server.stop(0);
	}

	/** The place of the table nearest to the given point. */
	public static Place nearest(double lat, double lon) {
		Place best = null;
		double bestDistance = Double.MAX_VALUE;
		for (Place each : PLACES) {
			double dLat = each.lat - lat;
			double dLon = (each.lon - lon) * Math.cos(Math.toRadians(lat));
			double distance = dLat * dLat + dLon * dLon;
			if (distance < bestDistance) {
				bestDistance = distance;
				best = each;
			}
		}
		return best;
	}

	/** Places whose name holds the text or is held in it (e.g. "北京市"), ignoring case. */
	static List<Place> search(String text) {
		List<Place> found = new ArrayList<Place>();
		String t = text == null ? "" : text.trim().toLowerCase(Locale.ENGLISH);
		if (t.length() > 0) {
			for (Place each : PLACES) {
				for (String name : new String[] { each.zh, each.en.toLowerCase(Locale.ENGLISH) }) {
					if ((name.contains(t) || t.contains(name)) && !found.contains(each)) {
						found.add(each);
					}
				}
			}
		}
		return found;
	}

	static String places(List<Place> found, String lang) {
		boolean chinese = lang.toLowerCase(Locale.ENGLISH).startsWith("zh");
		StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n")
				.append("<query xmlns:yahoo=\"http://www.yahooapis.com/v1/base.rng\" yahoo:count=\"")
				.append(found.size()).append("\" yahoo:lang=\"").append(xml(lang)).append("\"><results>");
		for (Place each : found) {
			// the attributes in Yahoo's order: code, type, woeid (WeatherService reads them by position)
			sb.append("<place><woeid>").append(each.woeid).append("</woeid><placeTypeName code=\"7\">Town</placeTypeName>")
					.append("<name>").append(xml(each.name(chinese))).append("</name>")
					.append("<country code=\"CN\" type=\"Country\" woeid=\"23424781\">")
					.append(chinese ? xml("中国") : "China").append("</country>")
					.append("<admin2 code=\"\" type=\"Prefecture\" woeid=\"").append(each.woeid).append("\">")
					.append(xml(each.name(chinese))).append("</admin2>")
					.append("<centroid><latitude>").append(each.lat).append("</latitude><longitude>").append(each.lon)
					.append("</longitude></centroid></place>");
		}
		return sb.append("</results></query>").toString();
	}

	/**
	 * In this stub the feed carries a forecast for today only, unlike the real forecast feed,
	 * which lists several days.
	 */
	static String forecast(Place place, boolean fahrenheit) {
		String text = CONDITIONS.get(place.code)[0];
		Calendar now = Calendar.getInstance();
		String date = new SimpleDateFormat("d MMM yyyy", Locale.ENGLISH).format(now.getTime());
		String day = new SimpleDateFormat("EEE", Locale.ENGLISH).format(now.getTime());
		String time = new SimpleDateFormat("EEE, d MMM yyyy h:mm a", Locale.ENGLISH).format(now.getTime());
		// the attributes in Yahoo's order: condition text, code, temp, date; forecast day, date, low, high, text, code
		return "<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"yes\" ?>\n"
				+ "<rss version=\"2.0\" xmlns:yweather=\"http://xml.weather.yahoo.com/ns/rss/1.0\""
				+ " xmlns:geo=\"http://www.w3.org/2003/01/geo/wgs84_pos#\"><channel>"
				+ "<title>Yahoo! Weather - " + xml(place.en) + ", CN</title>"
				+ "<yweather:location city=\"" + xml(place.en) + "\" region=\"\" country=\"China\"/>"
				+ "<yweather:units temperature=\"" + (fahrenheit ? "F" : "C") + "\" distance=\""
				+ (fahrenheit ? "mi" : "km") + "\" pressure=\"" + (fahrenheit ? "in" : "mb") + "\" speed=\""
				+ (fahrenheit ? "mph" : "km/h") + "\"/>"
				+ "<yweather:atmosphere humidity=\"" + place.humidity + "\" visibility=\"\" pressure=\"\" rising=\"0\"/>"
				+ "<item><title>Conditions for " + xml(place.en) + ", CN at " + time + "</title>"
				+ "<geo:lat>" + place.lat + "</geo:lat><geo:long>" + place.lon + "</geo:long>"
				+ "<yweather:condition text=\"" + text + "\" code=\"" + place.code + "\" temp=\""
				+ degrees(place.temp, fahrenheit) + "\" date=\"" + time + "\"/>"
				+ "<yweather:forecast day=\"" + day + "\" date=\"" + date + "\" low=\"" + degrees(place.low, fahrenheit)
				+ "\" high=\"" + degrees(place.high, fahrenheit) + "\" text=\"" + text + "\" code=\"" + place.code
				+ "\"/></item></channel></rss>";
	}

	static String observe(Place place) {
		String time = new SimpleDateFormat("HH:mm", Locale.ENGLISH).format(Calendar.getInstance().getTime());
		return "{\"l\":{\"l1\":\"" + place.temp + "\",\"l2\":\"" + place.humidity + "\",\"l3\":\"" + place.windForce
				+ "\",\"l4\":\"" + place.windDir + "\",\"l7\":\"" + time + "\"}}";
	}

	static String index(Place place) {
		String[] clothes;
		if (place.temp >= 28) {
			clothes = new String[] { "炎热", "天气炎热，建议着短衫、短裙、短裤、薄型T恤衫等清凉夏季服装。" };
		} else if (place.temp >= 18) {
			clothes = new String[] { "舒适", "建议着长袖T恤、衬衫加单裤等服装。" };
		} else if (place.temp >= 10) {
			clothes = new String[] { "较冷", "建议着厚外套加毛衣等服装。" };
		} else if (place.temp >= 0) {
			clothes = new String[] { "冷", "天气冷，建议着棉服、羽绒服、皮夹克加羊毛衫等冬季服装。" };
		} else {
			clothes = new String[] { "寒冷", "天气寒冷，建议着厚羽绒服、毛皮大衣加厚毛衣等隆冬服装。" };
		}
		String[] heat;
		if (place.high >= 35) {
			heat = new String[] { "极易发", "天气炎热，极易发生中暑，请避免午后高温时段在户外活动。" };
		} else if (place.high >= 30) {
			heat = new String[] { "易发", "天气较热，易发生中暑，户外活动请注意防晒补水。" };
		} else {
			heat = new String[] { "无中暑风险", "天气不热，无中暑风险。" };
		}
		return "{\"i\":[{\"i1\":\"ct\",\"i2\":\"" + json("穿衣指数") + "\",\"i3\":\"\",\"i4\":\"" + json(clothes[0])
				+ "\",\"i5\":\"" + json(clothes[1]) + "\"},{\"i1\":\"zs\",\"i2\":\"" + json("中暑指数")
				+ "\",\"i3\":\"\",\"i4\":\"" + json(heat[0]) + "\",\"i5\":\"" + json(heat[1]) + "\"}]}";
	}

	/**
	 * In this stub the forecast list holds only today, unlike the real forecast3d answer, which
	 * lists three days.
	 */
	static String forecast3d(Place place) {
		// published at 08:00, 11:00 or 18:00 of today, whichever was last
		Calendar now = Calendar.getInstance();
		int hour = now.get(Calendar.HOUR_OF_DAY);
		String published = new SimpleDateFormat("yyyyMMdd", Locale.ENGLISH).format(now.getTime())
				+ (hour >= 18 ? "1800" : hour >= 11 ? "1100" : "0800");
		String phenomenon = CONDITIONS.get(place.code)[1];
		return "{\"c\":{\"c1\":\"" + place.areaId + "\",\"c2\":\"" + json(place.en.toLowerCase(Locale.ENGLISH))
				+ "\",\"c3\":\"" + json(place.zh) + "\",\"c13\":\"" + place.lon + "\",\"c14\":\"" + place.lat
				+ "\"},\"f\":{\"f1\":[{\"fa\":\"" + phenomenon + "\",\"fb\":\"" + phenomenon + "\",\"fc\":\""
				+ place.high + "\",\"fd\":\"" + place.low + "\",\"fe\":\"" + place.windDir + "\",\"ff\":\""
				+ place.windDir + "\",\"fg\":\"" + place.windForce + "\",\"fh\":\"" + place.windForce
				+ "\"}],\"f0\":\"" + published + "\"}}";
	}

	static String airQuality(Place place) {
		String quality = place.aqi <= 50 ? "优" : place.aqi <= 100 ? "良" : place.aqi <= 150 ? "轻度污染" : "中度污染";
		String time = new SimpleDateFormat("yyyy-MM-dd'T'HH:00:00'Z'", Locale.ENGLISH).format(Calendar.getInstance().getTime());
		// the city as a whole, which the callers read as the last entry
		return "[{\"aqi\":" + place.aqi + ",\"area\":\"" + json(place.zh) + "\",\"pm2_5\":" + place.pm25
				+ ",\"position_name\":null,\"quality\":\"" + json(quality) + "\",\"station_code\":null,\"time_point\":\""
				+ time + "\"}]";
	}

	private static int degrees(int celsius, boolean fahrenheit) {
		return fahrenheit ? (int) Math.round(celsius * 9 / 5.0 + 32) : celsius;
	}

	private static String json(String s) {
		StringBuilder sb = new StringBuilder();
		for (char c : s.toCharArray()) {
			if (c == '"' || c == '\\') {
				sb.append('\\').append(c);
			} else if (c < 0x20 || c > 0x7e) {
				sb.append(String.format("\\u%04x", (int) c));
			} else {
				sb.append(c);
			}
		}
		return sb.toString();
	}

	private static String xml(String s) {
		StringBuilder sb = new StringBuilder();
		for (char c : s.toCharArray()) {
			if (c == '<' || c == '>' || c == '&' || c == '"' || c == '\'' || c > 0x7e) {
				sb.append("&#").append((int) c).append(';');
			} else {
				sb.append(c);
			}
		}
		return sb.toString();
	}

	private static Map<String, String> params(HttpExchange ex) throws IOException {
		Map<String, String> p = new HashMap<String, String>();
		String query = ex.getRequestURI().getRawQuery();
		if (query != null) {
			for (String pair : query.split("&")) {
				int eq = pair.indexOf('=');
				if (eq > 0) {
					// the weather.com.cn key is Base64 sent as is: its '+' must not become a space
					String value = pair.substring(eq + 1);
					p.put(pair.substring(0, eq), pair.startsWith("key=") ? value : URLDecoder.decode(value, "UTF-8"));
				}
			}
		}
		return p;
	}

	private static void reply(HttpExchange ex, String type, String body) throws IOException {
		if (body == null) {
			ex.sendResponseHeaders(404, -1);
		} else {
			byte[] bytes = body.getBytes("UTF-8");
			ex.getResponseHeaders().set("Content-Type", type + "; charset=UTF-8");
			ex.sendResponseHeaders(200, bytes.length);
			OutputStream out = ex.getResponseBody();
			out.write(bytes);
			out.close();
		}
		ex.close();
	}
}
