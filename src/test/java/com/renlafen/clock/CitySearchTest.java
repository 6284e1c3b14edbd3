/*
 * Covers picking a weather city. A search on ClockNewAddPosition is answered by a local
 * WeatherServer stub, and the picked city is returned to ClockPosition, where tapping it makes it
 * current and a long press deletes it. The auto and manual buttons switch location lookup on and
 * off. State is shared through static AppState fields and the com_renlafen_glob preferences. setUp
 * resets the fields, starts the stub and points the app at it before ClockPosition is built, and
 * tearDown stops the stub.
 */
package com.renlafen.clock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import com.renlafen.common.AppState;
import com.renlafen.service.LBSService;
import com.renlafen.stub.WeatherServer;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CitySearchTest {

    private final Context app = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = app.getSharedPreferences("com_renlafen_glob", Context.MODE_PRIVATE);
    /**
     * Started anew for each test and stopped in tearDown, so no server outlives its test.
     */
    private WeatherServer server;
    private ClockPosition position;

    @Before
    public void setUp() throws Exception {
        server = WeatherServer.start();
        server.pointAppHere();
        // These fields are static, so values left by another test would break the equality checks
        // below.
        AppState.countryName = "";
        AppState.cityName = "";
        AppState.latitude = null;
        AppState.alarmVolumeBoost = false;
        position = Robolectric.buildActivity(ClockPosition.class).setup().get();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static View row(ListView list, int i) {
        // A ListView creates its row views only during layout, so it is measured 480 wide and up
        // to 4000 tall first; i is taken as a child index, which matches the position while the
        // list is at its top.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 480, 4000);
        return list.getChildAt(i);
    }

    /** Opens the search from the position screen, types the name and waits for the lookup to end. */
    private ClockNewAddPosition search(String name) throws Exception {
        // The search screen is started for a result, as in the app, and built from that intent.
        position.findViewById(R.id.location_position).performClick();
        Intent intent = shadowOf(position).getNextStartedActivityForResult().intent;
        ClockNewAddPosition search = Robolectric.buildActivity(ClockNewAddPosition.class, intent).setup().get();
        ((EditText) search.findViewById(R.id.edit)).setText(name);
        // btnsure starts the lookup, and the loop below treats its disabled state as the lookup
        // still running.
        search.findViewById(R.id.btnsure).performClick();
        // Polls for up to 250 × 20 ms = 5 s, idling the main looper each time so results posted to
        // the main thread are handled; on timeout it returns anyway and the caller's assertions
        // fail.
        for (int i = 0; i < 250 && !search.findViewById(R.id.btnsure).isEnabled(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return search;
    }

    @Test
    public void searchedCityIsAddedPickedAndDeletedByLongPress() throws Exception {
        ClockNewAddPosition search = search("Beijing");
        ListView results = search.findViewById(R.id.lv_new_add_position);
        // The stub answers "Beijing" with one city.
        assertEquals(1, results.getCount());
        results.performItemClick(row(results, 0), 0, 0);
        // Tapping a result finishes with result code 1 and the city's name and code as extras.
        assertEquals(1, shadowOf(search).getResultCode());
        Intent picked = shadowOf(search).getResultIntent();
        assertEquals("Beijing", picked.getStringExtra("name"));
        assertEquals("2151330", picked.getStringExtra("code"));

        // The pick is handed back by hand with the same result code 1.
        shadowOf(position).receiveResult(new Intent(position, ClockNewAddPosition.class), 1, picked);
        ListView cities = position.findViewById(R.id.listlv);
        cities.performItemClick(row(cities, 0), 0, 0);
        // countryName receives the city name, and cityName receives its code.
        assertEquals("Beijing", AppState.countryName);
        assertEquals("2151330", AppState.cityName);
        // mullocation keeps the saved cities in one string, checked here by whether it contains
        // the code.
        assertTrue(prefs.getString("mullocation", "").contains("2151330"));
        assertEquals("Beijing", prefs.getString("cityname", ""));

        // The long-click listener is called directly; item 0 of the dialog it shows deletes the
        // city.
        cities.getOnItemLongClickListener().onItemLongClick(cities, row(cities, 0), 0, 0);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        assertEquals(0, cities.getCount());
        // Deleting the current city also clears it from AppState.
        assertEquals("", AppState.countryName);
        assertFalse(prefs.getString("mullocation", "").contains("2151330"));
    }

    @Test
    public void unknownCityGivesTheFailureMessage() throws Exception {
        ClockNewAddPosition search = search("Atlantis");
        // A name the stub does not know shows exactly one toast and no results.
        assertEquals(1, ShadowToast.shownToastCount());
        assertEquals(0, ((ListView) search.findViewById(R.id.lv_new_add_position)).getCount());
    }

    @Test
    public void automaticModeLocatesAndManualModeStopsLocating() {
        position.findViewById(R.id.location_btn_auto).performClick();
        // autoweather is stored as the string "true" or "false", not as a boolean.
        assertEquals("true", prefs.getString("autoweather", ""));
        assertTrue(AppState.alarmVolumeBoost);
        // Auto mode starts LBSService and hides the manual city setter; manual mode stops the
        // service and shows the setter again.
        assertEquals(LBSService.class.getName(), shadowOf(position).getNextStartedService().getComponent().getClassName());
        assertEquals(View.GONE, position.findViewById(R.id.lcation_setter).getVisibility());

        position.findViewById(R.id.location_btn_mul).performClick();
        assertEquals("false", prefs.getString("autoweather", ""));
        assertFalse(AppState.alarmVolumeBoost);
        assertEquals(LBSService.class.getName(), shadowOf(position).getNextStoppedService().getComponent().getClassName());
        assertEquals(View.VISIBLE, position.findViewById(R.id.lcation_setter).getVisibility());
    }
}
