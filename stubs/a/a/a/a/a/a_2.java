// Stand-in for the obfuscated Base64 helper a.a.a.a.a.a_2 that service/WeatherRemindReceiver
// uses to encode its HMAC signature: hands on to android.util.Base64 with DEFAULT flags.
package a.a.a.a.a;

import android.util.Base64;

public class a_2 {
	public static byte[] a(byte[] bytes) {
		return Base64.encode(bytes, Base64.DEFAULT);
	}
}
