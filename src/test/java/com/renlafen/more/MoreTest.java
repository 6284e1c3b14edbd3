/*
 * Exercises the More activity's lists under Robolectric. The battery option writes an alarm time
 * into AppState and into the shared preferences file that ClockAutoSet later reads for its label.
 * The tool rows start a follow page, a mail chooser, the help page and the app centre. Each
 * started intent is taken from the activity's shadow and passed to buildActivity, so the next
 * screen's WebView load can be checked.
 */
package com.renlafen.more;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.renlafen.alarmclock.R;
import com.renlafen.clock.ClockAutoSet;
import com.renlafen.common.AppState;
import com.renlafen.common.DisplayStyle;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MoreTest {

    private final Context app = RuntimeEnvironment.getApplication();

    /**
     * AppState fields are static, so resetting them keeps one test's changes from reaching the
     * next.
     */
    @Before
    public void reset() {
        AppState.displayStyle = DisplayStyle.Simple;
        AppState.currentAlarmIndex = 0;
        AppState.weiboPosting = false;
    }

    private static void clickRow(ListView list, int row) {
        // Builds the row view from the adapter and passes the position as both position and id, as
        // a tap on the list would.
        list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
    }

    @Test
    public void batteryAlarmTimeIsStoredAndReadBackBySettings() {
        More more = Robolectric.buildActivity(More.class).setup().get();
        clickRow(more.findViewById(R.id.battery_options_list), 0);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("30分钟", dialog.getListView().getAdapter().getItem(5)); // the entry that stores 1800
        // Picking entry 4 sets AppState to that entry's seconds value, 900, while the preference
        // keeps the list index 4.
        clickRow(dialog.getListView(), 4);
        assertEquals(900, AppState.currentAlarmIndex);
        assertEquals(4, app.getSharedPreferences("com_renlafen_glob", Context.MODE_PRIVATE).getInt("BatterALTime", -1));

        // A new ClockAutoSet reads that preference back, and its first row's label must match a
        // string resource fetched by its raw id.
        ClockAutoSet settings = Robolectric.buildActivity(ClockAutoSet.class).setup().get();
        ListView list = settings.findViewById(R.id.lv_clockswitch_theme);
        TextView label = list.getAdapter().getView(0, null, list).findViewById(R.id.texttv);
        assertEquals(app.getString(2131296392), label.getText().toString());
    }

    @Test
    public void toolRowsOpenFollowPageHelpAndAppCentre() {
        More more = Robolectric.buildActivity(More.class).setup().get();
        ListView tools = more.findViewById(R.id.connection_title);
        // Row 0's intent is replayed into the follow activity, whose WebView must load the fixed
        // profile page.
        clickRow(tools, 0);
        SinaWeiboFollow follow = Robolectric.buildActivity(SinaWeiboFollow.class, shadowOf(more).getNextStartedActivity()).setup().get();
        assertEquals("http://twitter.com/exampleapp", shadowOf((WebView) follow.findViewById(R.id.sina_webview)).getLastLoadedUrl());

        // Row 1 wraps a mailto intent in a chooser, and the inner intent's data holds the support
        // address.
        clickRow(tools, 1);
        Intent chooser = shadowOf(more).getNextStartedActivity();
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("mailto:support@mail.example", mail.getDataString());

        clickRow(tools, 2);
        // Help is started for a result, so its intent is read with
        // getNextStartedActivityForResult.
        Intent helpIntent = shadowOf(more).getNextStartedActivityForResult().intent;
        help page = Robolectric.buildActivity(help.class, helpIntent).setup().get();
        assertEquals("file:///android_asset/helpen.html", shadowOf((WebView) page.findViewById(R.id.webBigView)).getLastLoadedUrl());

        // The app centre is opened by calling startAppCenter directly rather than through a row.
        more.startAppCenter();
        AppCenter centre = Robolectric.buildActivity(AppCenter.class, shadowOf(more).getNextStartedActivity()).setup().get();
        ListView apps = centre.findViewById(R.id.more_app_server_list);
        // the download button (third view of the row); the adapter shows it while the app is missing
        Button install = (Button) ((ViewGroup) apps.getAdapter().getView(0, null, apps)).getChildAt(2);
        assertEquals(View.VISIBLE, install.getVisibility());
        // While the app is missing, the download button loads the package's download address into
        // the centre's WebView.
        install.performClick();
        assertEquals("http://www.apps.example/OfficeAssistant.apk", shadowOf((WebView) centre.findViewById(R.id.webview)).getLastLoadedUrl());
    }
}
