/*
 * Serves two roles: a static toolbox and, as an instance, a DataSource over an array of items. The
 * toolbox covers screen scaling, preferences in the shared "com_renlafen_glob" file, byte
 * decoding, wake locks, connectivity and service checks, and weekly alarm times. The central
 * method, loadSettings, copies many stored preferences into static AppState fields, maps stored
 * choice indexes to fixed numbers, and sends a usage packet. The scaling helpers multiply a size
 * meant for a reference resolution by the real screen size held in AppState, so
 * AppState.screenWidth and screenHeight must be set before they are called.
 */
package com.renlafen.adapter;

import android.app.ActivityManager;
import android.app.NotificationManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.PowerManager;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.renlafen.bean.MualLocation;
import com.renlafen.bean.MualLocationBean;
import com.renlafen.common.AppState;
import com.renlafen.common.UsageReporter;

import java.io.UnsupportedEncodingException;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.Locale;

public class CommonUtils<T> implements DataSource
{
    /**
     * Position reported by getSelectedIndex; both constructors set it to -1 and nothing here
     * changes it, so no item ever counts as selected.
     */
    private int index;
    private T[] items;

    public CommonUtils(final T[] arr) {
        this(arr, -1);
    }

    private CommonUtils(final T[] arr, final int n) {
        this.items = arr;
        this.index = -1;
    }

    /**
     * Maps a value laid out for a 720x1280 reference to the real screen, using the width reference
     * when useWidth is true and the height reference otherwise. Example: 360 with a screen width
     * of 1080 gives 360 / 720 * 1080 = 540.
     */
    public static float scaleByScreenWidth(float value, boolean useWidth) {
        if (useWidth) {
            value = value / 720.0f * AppState.screenWidth;
        }
        else {
            value = value / 1280.0f * AppState.screenHeight;
        }
        return value;
    }

    /**
     * Scales by the ratio of d to the 160 baseline density and truncates toward zero. Example: 10
     * at d = 320 gives 10 * 2 = 20; at d = 240 it gives 15.
     */
    public static int dpToPx(final float pdp, final float d) {
        return (int)(pdp * (d / 160.0f));
    }

    /**
     * Uses the same proportional mapping as scaleByScreenWidth, but against a 1080x1920 reference
     * and with the result truncated to int. Example: 540 on a 720-pixel-wide screen gives 540 /
     * 1080 * 720 = 360.
     */
    public static int scaleIntByScreen(int value, boolean useWidth) {
        if (useWidth) {
            value = (int)(value / 1080.0f * AppState.screenWidth);
        }
        else {
            value = (int)(value / 1920.0f * AppState.screenHeight);
        }
        return value;
    }

    /**
     * Reads the system brightness setting; any failure, including a missing setting, falls back to
     * the initial 255.
     */
    public static int getScreenBrightness(final ContentResolver contentResolver) {
        int int1 = 255;
        try {
            int1 = Settings.System.getInt(contentResolver, "screen_brightness");
            return int1;
        }
        catch (Exception ex) {}
        return int1;
    }

    /**
     * Multiplies by the display density and adds 0.5 before truncating, which rounds to the
     * nearest pixel for non-negative input. Example: density 1.5 and n = 3 give 4.5 + 0.5 = 5.
     */
    public static int dipToPixels(final Context context, final float n) {
        return (int)(context.getResources().getDisplayMetrics().density * n + 0.5f);
    }

    /**
     * Creates a new wake lock tagged "scan" on every call and acquires it without a timeout.
     * Because each call makes a separate lock, the caller owns the returned lock and must release
     * it.
     */
    public static PowerManager.WakeLock acquireWakeLock(final Context context) {
        final PowerManager.WakeLock lock = ((PowerManager)context.getSystemService("power")).newWakeLock(268435482, "scan");
        if (lock != null && !lock.isHeld()) {
            lock.acquire();
        }
        return lock;
    }

    /**
     * Reads from the same private preferences file that the putGlobal methods write; a missing key
     * yields an empty string.
     */
    public static String getGlobalString(final Context context, final String s) {
        return context.getSharedPreferences("com_renlafen_glob", 0).getString(s, "");
    }

    /**
     * Returns the text between the last slash and the last dot, so "/music/alarm.mp3" gives
     * "alarm". A path with no slash or no dot gives null. The last dot must come after the last
     * slash, otherwise substring throws.
     */
    public static String getFileNameWithoutExtension(final String s) {
        final int lastIndex = s.lastIndexOf("/");
        final int lastIndex2 = s.lastIndexOf(".");
        String substring;
        if (lastIndex != -1 && lastIndex2 != -1) {
            substring = s.substring(lastIndex + 1, lastIndex2);
        }
        else {
            substring = null;
        }
        return substring;
    }

    public static String bytesToString(final byte[] array) {
        return decodeBytes(array, "UTF-8");
    }

    /**
     * A null array gives null rather than an exception. An unknown charset name is rethrown as an
     * unchecked IllegalStateException whose message starts with that name.
     */
    public static String decodeBytes(final byte[] array, final String s) {
        try {
            String s2;
            if (array == null) {
                s2 = null;
            }
            else {
                s2 = new String(array, s);
            }
            return s2;
        }
        catch (UnsupportedEncodingException obj) {
            throw new IllegalStateException(new StringBuffer().append(s).append(": ").append(obj).toString());
        }
    }

    /**
     * Any exception, including a failure to reach the notification service, is swallowed, so a
     * failed cancel is silent.
     */
    public static void cancelNotification(final Context context, final int n) {
        try {
            ((NotificationManager)context.getSystemService("notification")).cancel(n);
        }
        catch (Exception ex) {}
    }

    /**
     * Each putGlobal method opens its own editor and calls commit, which writes synchronously on
     * the calling thread; the boolean success result is ignored.
     */
    public static void putGlobalInt(final Context context, final String s, final int n) {
        final SharedPreferences.Editor edit = context.getSharedPreferences("com_renlafen_glob", 0).edit();
        edit.putInt(s, n);
        edit.commit();
    }

    public static void putGlobalLong(final Context context, final String s, final long n) {
        final SharedPreferences.Editor edit = context.getSharedPreferences("com_renlafen_glob", 0).edit();
        edit.putLong(s, n);
        edit.commit();
    }

    public static void putGlobalString(final Context context, final String s, final String s2) {
        final SharedPreferences.Editor edit = context.getSharedPreferences("com_renlafen_glob", 0).edit();
        edit.putString(s, s2);
        edit.commit();
    }

    public static void putGlobalBoolean(final Context context, final String s, final boolean b) {
        final SharedPreferences.Editor edit = context.getSharedPreferences("com_renlafen_glob", 0).edit();
        edit.putBoolean(s, b);
        edit.commit();
    }

    /**
     * Copies stored preferences into AppState fields, so it must run before code that reads them.
     * Most missing boolean keys default to true. A stored index outside a switch's cases leaves
     * the matching AppState field at its previous value.
     */
    public static void loadSettings(final SharedPreferences sharedPreferences) {
        // AppState.updatingWeather works as a run-once guard: the first call sets it, and later
        // calls return at once without rereading preferences until other code clears it.
        if (AppState.updatingWeather) {
            return;
        }
        AppState.updatingWeather = true;
        AppState.countryName = sharedPreferences.getString("cityname", "");
        AppState.soundEnabled = sharedPreferences.getBoolean("firstsun", true);
        // fullscreenEnabled is assigned again from "sliderbackground" further down, so this value
        // is overwritten before the method returns.
        AppState.fullscreenEnabled = sharedPreferences.getBoolean("scbackground", true);
        AppState.showWeatherEnabled = sharedPreferences.getBoolean("viewbackground", true);
        AppState.reminderEnabled = sharedPreferences.getBoolean(AppState.paperFullKey, true);
        AppState.shakeToDismiss = sharedPreferences.getBoolean("viewdata", true);
        AppState.notificationEnabled = sharedPreferences.getBoolean("viewlocation", true);
        AppState.dayOfWeekEnabled = sharedPreferences.getBoolean("viewrl", true);
        AppState.snoozeEnabled = sharedPreferences.getBoolean("viewss", true);
        AppState.musicPlaying = sharedPreferences.getBoolean("fulltime", true);
        AppState.alarmRepeat = sharedPreferences.getBoolean("week", true);
        // autoweather is stored as a string. Only the exact text "true", which is also the
        // default, takes this branch; any other value turns to the saved location list.
        if (sharedPreferences.getString("autoweather", "true").equals("true")) {
            AppState.alarmVolumeBoost = true;
        }
        else {
            AppState.alarmVolumeBoost = false;
            // The literal text "null" marks an absent list, and then countryName keeps the
            // "cityname" value read above. Otherwise the loop below overrides countryName and sets
            // cityName, and if no location is checked both stay as they were.
            final String string2 = sharedPreferences.getString("mullocation", "null");
            if (!string2.equals("null")) {
                // Use the first location the user has checked
                for (final MualLocation mualLocation : ((MualLocationBean) new MualLocationBean().initWithJsonStr(string2)).getLocations()) {
                    if (mualLocation.getIsCheck() == 1) {
                        AppState.countryName = mualLocation.getCityName();
                        AppState.cityName = mualLocation.getCityCode();
                        break;
                    }
                }
            }
        }
        // Setting indexes are mapped to intervals in seconds
        switch (sharedPreferences.getInt("scbgtime", 2)) {
            case 0: {
                AppState.refreshIntervalSeconds = 0L;
                break;
            }
            case 1: {
                AppState.refreshIntervalSeconds = 5L;
                break;
            }
            case 2: {
                AppState.refreshIntervalSeconds = 60L;
                break;
            }
            case 3: {
                AppState.refreshIntervalSeconds = 900L;
                break;
            }
            case 4: {
                AppState.refreshIntervalSeconds = 1800L;
                break;
            }
            case 5: {
                AppState.refreshIntervalSeconds = 3600L;
                break;
            }
            default: {
                break;
            }
        }
        AppState.weiboSendEnabled = sharedPreferences.getBoolean(AppState.weiboSendKey, false);
        AppState.vibrateEnabled = sharedPreferences.getBoolean("bgclock", true);
        AppState.gestureEnabled = sharedPreferences.getBoolean("clockshake", true);
        AppState.wifiOnly = sharedPreferences.getBoolean("clocknumber", true);
        AppState.autoStartEnabled = sharedPreferences.getBoolean("flashlight", true);
        AppState.animationEnabled = sharedPreferences.getBoolean("slidelight", false);
        AppState.fullscreenEnabled = sharedPreferences.getBoolean("sliderbackground", true);
        AppState.onboardingShown = sharedPreferences.getBoolean("shakesleep", true);
        AppState.celsiusEnabled = sharedPreferences.getBoolean("viewcity", true);
        AppState.paperFullShown = sharedPreferences.getBoolean("youmi", true);
        // Index 0..6 maps to 0, 120, 300, 600, 900, 1800, 3600 (the seven choices of ClockAutoSet);
        // a missing key gives 0. ChargeALTime uses the same table.
        switch (sharedPreferences.getInt("BatterALTime", 0)) {
            case 0: {
                AppState.currentAlarmIndex = 0;
                break;
            }
            case 1: {
                AppState.currentAlarmIndex = 120;
                break;
            }
            case 2: {
                AppState.currentAlarmIndex = 300;
                break;
            }
            case 3: {
                AppState.currentAlarmIndex = 600;
                break;
            }
            case 4: {
                AppState.currentAlarmIndex = 900;
                break;
            }
            case 5: {
                AppState.currentAlarmIndex = 1800;
                break;
            }
            case 6: {
                AppState.currentAlarmIndex = 3600;
                break;
            }
            default: {
                break;
            }
        }
        switch (sharedPreferences.getInt("ChargeALTime", 0)) {
            case 0: {
                AppState.selectedThemeIndex = 0;
                break;
            }
            case 1: {
                AppState.selectedThemeIndex = 120;
                break;
            }
            case 2: {
                AppState.selectedThemeIndex = 300;
                break;
            }
            case 3: {
                AppState.selectedThemeIndex = 600;
                break;
            }
            case 4: {
                AppState.selectedThemeIndex = 900;
                break;
            }
            case 5: {
                AppState.selectedThemeIndex = 1800;
                break;
            }
            case 6: {
                AppState.selectedThemeIndex = 3600;
                break;
            }
            default: {
                break;
            }
        }
        // Six choices, 0 to 5, map to 0, 600, 1800, 3600, 7200 and 18000, and a missing key gives
        // 0. ChargeAUWeather below uses the same table for clockStyleIndex.
        switch (sharedPreferences.getInt("BatterAUWeather", 0)) {
            case 0: {
                AppState.snoozeCount = 0;
                break;
            }
            case 1: {
                AppState.snoozeCount = 600;
                break;
            }
            case 2: {
                AppState.snoozeCount = 1800;
                break;
            }
            case 3: {
                AppState.snoozeCount = 3600;
                break;
            }
            case 4: {
                AppState.snoozeCount = 7200;
                break;
            }
            case 5: {
                AppState.snoozeCount = 18000;
                break;
            }
            default: {
                break;
            }
        }
        switch (sharedPreferences.getInt("ChargeAUWeather", 0)) {
            case 0: {
                AppState.clockStyleIndex = 0;
                break;
            }
            case 1: {
                AppState.clockStyleIndex = 600;
                break;
            }
            case 2: {
                AppState.clockStyleIndex = 1800;
                break;
            }
            case 3: {
                AppState.clockStyleIndex = 3600;
                break;
            }
            case 4: {
                AppState.clockStyleIndex = 7200;
                break;
            }
            case 5: {
                AppState.clockStyleIndex = 18000;
                break;
            }
            default: {
                break;
            }
        }
        AppState.vibrationOn = sharedPreferences.getBoolean(AppState.volumeRampMode, true);
        // A stored start time of 0, or no stored value, is replaced by the current time. In both
        // cases the milliseconds go through integer division by 1000 before widening to double, so
        // 5999 ms becomes 5.0.
        final long long1 = sharedPreferences.getLong(AppState.startTimeKey, 0L);
        if (long1 == 0L) {
            final double n = System.currentTimeMillis() / 1000L;
            new UsageReporter(101, "1.8.6", "", n).sendPacket();
        }
        else {
            new UsageReporter(101, "1.8.6", "", (double)(long1 / 1000L)).sendPacket();
        }
        // weiboPosting is only ever set to true here, so a locale that does not match leaves its
        // earlier value.
        if ((Locale.getDefault().getCountry() != null && Locale.getDefault().getCountry().equals("CN")) || Locale.getDefault().getCountry().equals("zh-CN")) {
            AppState.weiboPosting = true;
        }
        // Only the "LCD" and "custom" themes set alarmHour, alarmMinute, snoozeMinutes and
        // volumeLevel; any other theme, including "default", leaves them unchanged. Both themes
        // use the same seven-entry table but read different keys with different defaults: index 5
        // for LCD and index 2 for custom.
        final String string = sharedPreferences.getString("them", "default");
        if (string.equals("LCD")) {
            switch (sharedPreferences.getInt("list1color", 5)) {
                case 0: {
                    AppState.alarmHour = 0;
                    AppState.alarmMinute = 0;
                    AppState.snoozeMinutes = 250;
                    AppState.volumeLevel = 2130837567;
                    break;
                }
                case 1: {
                    AppState.alarmHour = 0;
                    AppState.alarmMinute = 250;
                    AppState.snoozeMinutes = 250;
                    AppState.volumeLevel = 2130837568;
                    break;
                }
                case 2: {
                    AppState.alarmHour = 0;
                    AppState.alarmMinute = 250;
                    AppState.snoozeMinutes = 0;
                    AppState.volumeLevel = 2130837569;
                    break;
                }
                case 3: {
                    AppState.alarmHour = 250;
                    AppState.alarmMinute = 125;
                    AppState.snoozeMinutes = 0;
                    AppState.volumeLevel = 2130837570;
                    break;
                }
                case 4: {
                    AppState.alarmHour = 250;
                    AppState.alarmMinute = 0;
                    AppState.snoozeMinutes = 250;
                    AppState.volumeLevel = 2130837571;
                    break;
                }
                case 5: {
                    AppState.alarmHour = 250;
                    AppState.alarmMinute = 0;
                    AppState.snoozeMinutes = 0;
                    AppState.volumeLevel = 2130837572;
                    break;
                }
                case 6: {
                    AppState.alarmHour = 250;
                    AppState.alarmMinute = 250;
                    AppState.snoozeMinutes = 0;
                    AppState.volumeLevel = 2130837573;
                    break;
                }
                default: {
                    break;
                }
            }
        }
        else if (string.equals("custom")) {
            switch (sharedPreferences.getInt("listcolor", 2)) {
                case 0: {
                    AppState.alarmHour = 0;
                    AppState.alarmMinute = 0;
                    AppState.snoozeMinutes = 250;
                    AppState.volumeLevel = 2130837567;
                    break;
                }
                case 1: {
                    AppState.alarmHour = 0;
                    AppState.alarmMinute = 250;
                    AppState.snoozeMinutes = 250;
                    AppState.volumeLevel = 2130837568;
                    break;
                }
                case 2: {
                    AppState.alarmHour = 0;
                    AppState.alarmMinute = 250;
                    AppState.snoozeMinutes = 0;
                    AppState.volumeLevel = 2130837569;
                    break;
                }
                case 3: {
                    AppState.alarmHour = 250;
                    AppState.alarmMinute = 125;
                    AppState.snoozeMinutes = 0;
                    AppState.volumeLevel = 2130837570;
                    break;
                }
                case 4: {
                    AppState.alarmHour = 250;
                    AppState.alarmMinute = 0;
                    AppState.snoozeMinutes = 250;
                    AppState.volumeLevel = 2130837571;
                    break;
                }
                case 5: {
                    AppState.alarmHour = 250;
                    AppState.alarmMinute = 0;
                    AppState.snoozeMinutes = 0;
                    AppState.volumeLevel = 2130837572;
                    break;
                }
                case 6: {
                    AppState.alarmHour = 250;
                    AppState.alarmMinute = 250;
                    AppState.snoozeMinutes = 0;
                    AppState.volumeLevel = 2130837573;
                    break;
                }
                default: {
                    break;
                }
            }
        }
    }

    /**
     * Sums the height of every row, each created fresh with a null convertView and measured with
     * unspecified limits by measure(0, 0). It adds one divider between each pair of rows and
     * stores the total as the list's layout height. Example: three 40 px rows with a 2 px divider
     * give 120 + 2 * 2 = 124. The list must already have layout params. Without an adapter the
     * method does nothing, and Math.max stops an empty adapter from subtracting a divider.
     */
    public static void setListViewHeight(final ListView listView) {
        final ListAdapter adapter = listView.getAdapter();
        if (adapter == null) {
            return;
        }
        int height = 0;
        for (int i = 0; i < adapter.getCount(); ++i) {
            final View view = adapter.getView(i, null, listView);
            view.measure(0, 0);
            height += view.getMeasuredHeight();
            view.getMeasuredWidth();
        }
        final ViewGroup.LayoutParams layoutParams = listView.getLayoutParams();
        layoutParams.height = height + listView.getDividerHeight() * Math.max(0, adapter.getCount() - 1);
        listView.setLayoutParams(layoutParams);
    }

    /**
     * For each day index, returns the next time on that weekday at the hour and minute of millis
     * in the default time zone, keeping the input order.
     */
    public static long[] computeAlarmTimes(final int[] array, final long millis) {
        final Calendar instance = Calendar.getInstance();
        final long currentTimeMillis = System.currentTimeMillis();
        final Date date = new Date(millis);
        // Zeroing seconds and milliseconds puts results on whole minutes.
        instance.set(Calendar.HOUR_OF_DAY, date.getHours());
        instance.set(Calendar.MINUTE, date.getMinutes());
        instance.set(Calendar.SECOND, 0);
        instance.set(Calendar.MILLISECOND, 0);
        final long[] array2 = new long[array.length];
        if (array == null) {
            return array2;
        }
        int n = 0;
        for (final int n2 : array) {
            // Day index 0..6 maps to Calendar.DAY_OF_WEEK, wrapping 8 to Sunday
            int n3;
            if ((n3 = n2 + 2) == 8) {
                n3 = 1;
            }
            // Setting DAY_OF_WEEK moves to that weekday within the calendar's current week, which
            // may fall before now. Example: index 0 gives 2 (Monday) and index 5 gives 7
            // (Saturday).
            instance.set(Calendar.DAY_OF_WEEK, n3);
            long timeInMillis;
            // A time not after now is pushed one week ahead (604800000 ms is 7 days). Only the
            // local value is shifted, so the shared calendar stays in the current week for the
            // next day index.
            if ((timeInMillis = instance.getTimeInMillis()) <= currentTimeMillis) {
                timeInMillis += 604800000L;
            }
            array2[n] = timeInMillis;
            ++n;
        }
        return array2;
    }

    /**
     * Same mapping as scaleByScreenWidth with a 720x1280 reference, but it takes and returns an
     * int and truncates the product. Example: 100 on a 1080-wide screen gives 150.
     */
    public static int scaleIntBySmallScreen(int value, boolean useWidth) {
        if (useWidth) {
            value = (int)(value / 720.0f * AppState.screenWidth);
        }
        else {
            value = (int)(value / 1280.0f * AppState.screenHeight);
        }
        return value;
    }

    /**
     * Returns true as soon as any network the system reports is in the CONNECTED state; a missing
     * service or network list gives false.
     */
    public static boolean isNetworkConnected(final Context context) {
        final ConnectivityManager connectivityManager = (ConnectivityManager)context.getSystemService("connectivity");
        boolean b = false;
        if (connectivityManager != null) {
            final NetworkInfo[] allNetworkInfo = connectivityManager.getAllNetworkInfo();
            if (allNetworkInfo != null) {
                for (int i = 0; i < allNetworkInfo.length; ++i) {
                    if (allNetworkInfo[i].getState() == NetworkInfo.State.CONNECTED) {
                        b = true;
                        return b;
                    }
                }
            }
        }
        return b;
    }

    /**
     * Uses a 540x960 reference and truncates the scaled value to int before returning it as a
     * float, so the result never has a fraction. Example: 270 with b true on a 1080-wide screen
     * gives 540.0.
     */
    public static float scaleFloatByScreenHeight(final int n, final boolean b) {
        final int n2 = n;
        if (b) {
            final float scaled = n2 / 540.0f * AppState.screenWidth;
            return (int)scaled;
        }
        return (int)(n2 / 960.0f * AppState.screenHeight);
    }

    /**
     * Returns true whenever the active network is available and connected, whatever its type; only
     * otherwise does it check network type 0. Any exception, such as a null connectivity service,
     * yields false.
     */
    public static boolean isMobileConnected(final Context context) {
        boolean b;
        try {
            final ConnectivityManager connectivityManager = (ConnectivityManager)context.getSystemService("connectivity");
            final NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
            final NetworkInfo networkInfo = connectivityManager.getNetworkInfo(0);
            if (activeNetworkInfo != null && activeNetworkInfo.isAvailable() && activeNetworkInfo.isConnected()) {
                b = true;
                return b;
            }
            b = (networkInfo != null && networkInfo.isAvailable() && networkInfo.isConnected());
        }
        catch (Exception ex) {
            return false;
        }
        return b;
    }

    /**
     * Has the same structure as isMobileConnected but falls back to network type 1, so a connected
     * active network of any type also returns true.
     */
    public static boolean isWifiConnected(final Context context) {
        boolean b;
        try {
            final ConnectivityManager connectivityManager = (ConnectivityManager)context.getSystemService("connectivity");
            final NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
            final NetworkInfo networkInfo = connectivityManager.getNetworkInfo(1);
            if (activeNetworkInfo != null && activeNetworkInfo.isAvailable() && activeNetworkInfo.isConnected()) {
                b = true;
                return b;
            }
            b = (networkInfo != null && networkInfo.isAvailable() && networkInfo.isConnected());
        }
        catch (Exception ex) {
            return false;
        }
        return b;
    }

    /**
     * Scans every running service, with the limit set to Integer.MAX_VALUE, for the exact class
     * name. The loop does not stop at a match, but the result is the same.
     */
    public static boolean isServiceRunning(final Context context) {
        boolean b = false;
        final Iterator<ActivityManager.RunningServiceInfo> iterator = ((ActivityManager)context.getSystemService("activity")).getRunningServices(Integer.MAX_VALUE).iterator();
        while (iterator.hasNext()) {
            if ("com.renlafen.service.RunActivity".equals(iterator.next().service.getClassName())) {
                b = true;
            }
        }
        return b;
    }

    @Override
    public final int itemCount() {
        return this.items.length;
    }

    /**
     * Positions outside the array give null instead of throwing; otherwise the item's toString is
     * the label.
     */
    @Override
    public final String getLabel(final int n) {
        String s;
        if (n >= 0 && n < this.items.length) {
            s = this.items[n].toString();
        }
        else {
            s = null;
        }
        return s;
    }

    @Override
    public final int getSelectedIndex() {
        return this.index;
    }
}
