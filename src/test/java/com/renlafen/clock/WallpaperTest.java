/*
 * Walks the wallpaper flow on a temporary folder set up as mounted external storage. It goes from
 * ClockSetWall to the collection, the album grid and the thumbnail chooser, then back to
 * ClockSetWallpaper. It then checks the picks stored as BcImageBean JSON under mybc and shown in
 * the default theme's slideshow. It also covers deleting in edit mode and the wallpaper options
 * read back by Launcher.launch. Each screen is built from the intent the previous one started, and
 * thumbnail loading is waited for by polling the grid's adapter.
 */
package com.renlafen.clock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Environment;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import com.renlafen.Launcher;
import com.renlafen.bean.BcImageBean;
import com.renlafen.common.AppState;
import java.awt.image.BufferedImage;
import java.io.File;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import javax.imageio.ImageIO;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WallpaperTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private final Context app = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = app.getSharedPreferences("com_renlafen_glob", Context.MODE_PRIVATE);
    private File sd;

    @Before
    public void setUp() throws Exception {
        AppState.updatingWeather = false;
        AppState.showWeatherEnabled = true;
        AppState.reminderEnabled = true;
        // A static list, emptied before every test.
        AppState.selectedItems.clear();
        prefs.edit().putInt("firstopen", 1).commit();
        sd = tmp.newFolder("sd");
        // External storage now points at the temp folder and reports mounted, so the files made
        // here are the ones the screens find.
        ShadowEnvironment.setExternalStorageDirectory(sd.toPath());
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    }

    private File picture(String path) throws Exception {
        File file = new File(sd, path);
        file.getParentFile().mkdirs();
        // Writes a real 40×30 image so it can be decoded: a .png path gets PNG data, and any other
        // name gets JPEG data, .jpeg included.
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), path.endsWith(".png") ? "png" : "jpg", file);
        return file;
    }

    private static Activity next(Activity from) {
        // Builds the activity the given one started last, with the same intent and extras.
        Intent intent = shadowOf(from).getNextStartedActivity();
        try {
            return Robolectric.buildActivity(
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
        } catch (ClassNotFoundException e) {
            // A class that cannot be loaded fails the test.
            throw new AssertionError(e);
        }
    }

    /** Lets the thumbnail tasks run and their progress reach the main thread. */
    private static void settle(GridView grid, int count) throws Exception {
        // Polls for up to 100 × 20 ms = 2 s, idling the main looper each time, until the adapter
        // holds count items; the assertion fails the test if it never does.
        for (int i = 0; i < 100 && grid.getAdapter().getCount() < count; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(count, grid.getAdapter().getCount());
    }

    private BcImageBean mybc() {
        // With nothing stored, the "null" default parses to no bean.
        return (BcImageBean) new BcImageBean().initWithJsonStr(prefs.getString("mybc", "null"));
    }

    @Test
    public void twoPhotosPickedInOneFolderLandInTheCollectionAndOnTheScreen() throws Exception {
        String a = picture("DCIM/Camera/a.jpg").getPath();
        String b = picture("DCIM/Camera/b.png").getPath();
        // A non-image file beside the pictures; the "Camera (2)" text shows it is not counted.
        new File(sd, "DCIM/Camera/notes.txt").createNewFile();
        // A second folder, so the album grid has two entries.
        picture("Pictures/c.jpeg");

        ClockSetWall wall = Robolectric.buildActivity(ClockSetWall.class).setup().get();
        SettingsTest.click((ListView) wall.findViewById(R.id.settings_cornerlist), 1);
        Activity collection = next(wall);
        collection.findViewById(R.id.mywall_add_photo).performClick();
        ClockPhotoChoice albums = (ClockPhotoChoice) next(collection);
        GridView albumGrid = albums.findViewById(R.id.gridview);
        assertEquals(2, albumGrid.getAdapter().getCount());
        // Album order is not fixed here, so the Camera entry is found by its title.
        int camera = albums.albums.get(0).title.equals("Camera") ? 0 : 1;
        assertEquals("Camera (2)", ((WallpaperItem) albumGrid.getAdapter().getItem(camera)).getDescription());
        albumGrid.performItemClick(null, camera, camera);

        ClockSetChoseWallPaper chooser = (ClockSetChoseWallPaper) next(albums);
        GridView thumbs = chooser.findViewById(R.id.wall_choose_gridview);
        settle(thumbs, 2);
        // Each tap gets a freshly made row view from the adapter, since the grid was never laid
        // out.
        thumbs.performItemClick(thumbs.getAdapter().getView(0, null, thumbs), 0, 0);
        thumbs.performItemClick(thumbs.getAdapter().getView(1, null, thumbs), 1, 1);
        // Confirm opens ClockSetWallpaper, which loads the picks again, hence the second wait.
        chooser.findViewById(R.id.wall_btn_confirm).performClick();
        ClockSetWallpaper mine = (ClockSetWallpaper) next(chooser);
        settle((GridView) mine.findViewById(R.id.mywall_gridview), 2);
        List<String> both = Arrays.asList(a, b);
        // Both the file list and the selection hold the two picks in the order tapped.
        assertEquals(both, mybc().getFileNameList());
        assertEquals(both, mybc().getSelectList());

        // The theme screen's slideshow starts with the two picks (the start adds its own default pictures after them).
        prefs.edit().putString("them", "default").commit();
        Activity screen = Launcher.launch(app);
        // Moves the main looper clock on by a second, so tasks delayed by up to that long run
        // before the slides are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ViewGroup slides = screen.findViewById(R.id.viewFlipper);
        // Each slide is tagged with its file path, and the two picks fill the first two places.
        assertEquals(a, slides.getChildAt(0).getTag());
        assertEquals(b, slides.getChildAt(1).getTag());
    }

    @Test
    public void editModeTapDeletesFromTheCollection() throws Exception {
        String a = picture("DCIM/a.jpg").getPath();
        String b = picture("DCIM/b.jpg").getPath();
        BcImageBean bean = new BcImageBean();
        bean.setFileNameList(Arrays.asList(a, b));
        bean.setSelectList(Arrays.asList(a, b));
        // Seeds the collection directly instead of going through the chooser.
        prefs.edit().putString("mybc", bean.toJsonStr()).commit();

        ClockSetWallpaper mine = Robolectric.buildActivity(ClockSetWallpaper.class).setup().get();
        GridView grid = mine.findViewById(R.id.mywall_gridview);
        settle(grid, 2);
        // The done button switches the grid to the mode in which a tap deletes.
        mine.findViewById(R.id.mywall_btn_done).performClick();
        grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
        assertEquals(1, grid.getAdapter().getCount());
        // The deletion is saved at once, from both lists.
        assertEquals(Arrays.asList(b), mybc().getFileNameList());
        assertEquals(Arrays.asList(b), mybc().getSelectList());
    }

    @Test
    public void wallpaperOptionsAreStoredAndReadBackAtStart() throws Exception {
        ClockSetWall wall = Robolectric.buildActivity(ClockSetWall.class).setup().get();
        ListView options = wall.findViewById(R.id.settings_cornerlist);
        SettingsTest.click(options, 2);
        // Options row 2 stores its dialog item as scbgtime, and row 3 stores its item as wallshow.
        shadowOf(SettingsTest.dialog()).clickOnItem(3);
        SettingsTest.click(options, 3);
        shadowOf(SettingsTest.dialog()).clickOnItem(1);
        assertEquals(3, prefs.getInt("scbgtime", -1));
        assertEquals(1, prefs.getInt("wallshow", -1));

        // Both fields are set against what the stored values give, so the checks after the launch
        // show it read them.
        AppState.refreshIntervalSeconds = 0;
        AppState.reminderEnabled = true;
        Launcher.launch(app);
        // Stored scbgtime 3 becomes 900 here, and wallshow 1 turns reminderEnabled off.
        assertEquals(900, AppState.refreshIntervalSeconds);
        assertFalse(AppState.reminderEnabled);
        // A fresh ClockSetWall reads the saved indexes back into its fields.
        ClockSetWall again = Robolectric.buildActivity(ClockSetWall.class).setup().get();
        assertEquals(3, again.scrollBgTime);
        assertEquals(1, again.wallShow);

        // Wallpapers switched off: saved, and the list keeps only the switch row.
        ListView list = again.findViewById(R.id.settings_cornerlist);
        ((ItemHolder) SettingsTest.row(list, 0).getTag()).onRow.performClick();
        // The onRow click in row 0 stores viewbackground as false.
        assertFalse(prefs.getBoolean("viewbackground", true));
        assertEquals(1, list.getAdapter().getCount());
    }
}
