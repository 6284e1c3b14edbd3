/*
 * Shows a grid of image thumbnails from one folder so the user can pick a wallpaper. onCreate
 * reads the folder from the launching intent's "path" extra and cuts off any ".thumbnails"
 * segment. It then scans that folder for jpg, png and jpeg files into imagePaths and starts
 * ThumbnailLoadTask. Once thumbsLoaded is true, each time scrolling comes to rest the adapter
 * releases the items outside the last visible window and decodes the visible ones. The back key
 * opens ClockPhotoChoice, and onResume restyles the header for the current AppState.displayStyle.
 */
package com.renlafen.clock;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.media.ExifInterface;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore.Images.Thumbnails;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import com.renlafen.common.AppState;
import com.renlafen.common.DisplayStyle;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ClockSetChoseWallPaper extends Activity implements AbsListView.OnScrollListener {
	private GridView thumbGrid;
	private TextView titleLabel;
	TextView titleView;
	private Button btnConfirm;
	private Button btnCancel;
	com.renlafen.adapter.PhotoAdapter thumbAdapter;
	List<String> cachedPaths = new ArrayList<String>();
	List<String> pendingPaths = new ArrayList<String>();
	List<String> imagePaths = new ArrayList<String>();
	private String dirPath = "";
	private ContentResolver contentResolver;
	private static String logTag = "Thumbnails";
	private View rootView;
	boolean paused = false;
	int maxItems = 12;

	/**
	 * Appends to imagePaths without clearing it, so a second call adds duplicate entries. Only the
	 * folder's direct children are checked, with no recursion. The extension test is
	 * case-insensitive, so "IMG_1.JPG" matches. Nothing is added when the path is not a directory.
	 */
	private void scanImageFiles(String path) {
		Log.i(logTag, path + "---path---");
		File file = new File(path);
		if (file.isDirectory()) {
			String[] filenames = file.list();
			// File.list() returns null when the directory cannot be read, and the loop is skipped
			// in that case.
			if (filenames != null)
				for (String filename : filenames) {
					File temp = new File(path + "/" + filename);
					// On Android's Unix file system, a hidden file is one whose name starts with a
					// dot.
					if (temp.isHidden()) {
						continue;
					}
					if (filename.toLowerCase().endsWith(".jpg")
							|| filename.toLowerCase().endsWith(".png")
							|| filename.toLowerCase().endsWith(".jpeg")) {
						imagePaths.add(path + "/" + filename);
					}
				}
		}
	}

	// Rotation in degrees taken from the image's EXIF orientation tag
	static int readExifRotation(String filename) {
		// The three rotation tags map to 90, 180 and 270. Any other orientation value, including
		// the mirrored ones and the default 1 when the tag is missing, leaves 0. An unreadable
		// file prints the IOException and also returns 0.
		int rotation = 0;
		try {
			ExifInterface exif = new ExifInterface(filename);
			switch (exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, 1)) {
			case ExifInterface.ORIENTATION_ROTATE_180:
				rotation = 180;
				break;
			case ExifInterface.ORIENTATION_ROTATE_90:
				rotation = 90;
				break;
			case ExifInterface.ORIENTATION_ROTATE_270:
				rotation = 270;
				break;
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		return rotation;
	}

	/**
	 * onScroll caches the last scroll position here, because onScrollStateChanged receives no
	 * positions and needs this window to decide what to release and decode.
	 */
	private int scrollFirstVisible, scrollVisibleCount, scrollTotalCount;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before setContentView, or the platform throws when the window feature is
		// requested.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.setContentView(R.layout.clock_choose_wallpaper);
		rootView = findViewById(R.id.wall_total_layout);
		titleLabel = (TextView) findViewById(R.id.wall_title_label);
		btnConfirm = (Button) findViewById(R.id.wall_btn_confirm);
		btnCancel = (Button) findViewById(R.id.wall_btn_cancel);
		thumbGrid = (GridView) findViewById(R.id.wall_choose_gridview);
		titleView = (TextView) findViewById(R.id.wall_title_label);
		int screenHeight = getWindowManager().getDefaultDisplay().getHeight();
		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			dirPath = extras.getString("path");
			Log.e("", "path=-" + dirPath);
			String[] names = extras.getStringArray("data");
		}
		btnConfirm.setOnClickListener(new WallpaperDoneClickListener(this));
		btnCancel.setOnClickListener(new PhotoChoiceClickListener(this));
		String exStorageState = Environment.getExternalStorageState();
		// Without mounted external storage only a toast is shown: no adapter is created, no scan
		// runs and no scroll listener is attached.
		if (!exStorageState.equals(Environment.MEDIA_MOUNTED)) {
			Toast.makeText(this, R.string.clock_album_error_nosdcard,
					Toast.LENGTH_SHORT).show();
		} else {
			String path = dirPath;
			thumbAdapter = new com.renlafen.adapter.PhotoAdapter(this);
			thumbGrid.setAdapter(thumbAdapter);
			thumbGrid.setOnItemClickListener(itemClickListener);
			contentResolver = getContentResolver();
			String[] projection = { Thumbnails._ID, Thumbnails.IMAGE_ID,
					Thumbnails.DATA };
			Cursor cursor = contentResolver.query(Thumbnails.EXTERNAL_CONTENT_URI,
					projection, null, null, null);
			if (cursor != null) {
				cursor.close();
			}

			// For example, "/sdcard/DCIM/.thumbnails" gives index 13 and substring(0,12), which is
			// "/sdcard/DCIM", so the slash before the segment is dropped too. The "> 0" test
			// avoids substring(0,-1) when the path starts with the segment.
			int indexOfRoot = path.indexOf(".thumbnails");
			if(indexOfRoot>0){
				path = path.substring(0,indexOfRoot-1);
			}
			
			// The scan runs synchronously on the main thread, so imagePaths is complete before the
			// load task is started.
			this.scanImageFiles(path);
			Toast.makeText(this, R.string.clock_album_loading_message,
					Toast.LENGTH_SHORT).show();
			new ThumbnailLoadTask(this).execute();
			thumbGrid.setOnScrollListener(this);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	/**
	 * Instance field initializers run at construction, before onCreate, so this listener already
	 * exists when onCreate installs it on the grid.
	 */
	private AdapterView.OnItemClickListener itemClickListener = new WallpaperItemClickListener(
			this);

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// The back key starts a fresh ClockPhotoChoice and finishes this screen instead of
			// simply returning to whatever launched it. It returns true so the default back
			// handling does not also run.
			Intent intent = new Intent(this, ClockPhotoChoice.class);
			startActivity(intent);
			overridePendingTransition(R.anim.zoomout, R.anim.zoomin);
			finish();
			return true;
		} else
			return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onPause() {
		super.onPause();
		this.paused = true;
		overridePendingTransition(R.anim.zoomout, R.anim.zoomin);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Standard style uses a flat background with black 18sp button text. Other styles use dark
		// drawables with white 15sp text. setTextAppearance is called before setTextColor and
		// setTextSize so the explicit values win over the style.
		if (AppState.displayStyle == DisplayStyle.Standard) {
			rootView.setBackgroundColor(getResources().getColor(
					R.color.default_background_color));
			btnCancel.setBackgroundDrawable(null);
			btnCancel.setTextAppearance(this, R.style.list_header_text);
			btnCancel.setTextColor(Color.BLACK);
			btnCancel.setTextSize(18);

			btnConfirm.setBackgroundDrawable(null);
			btnConfirm.setTextAppearance(this, R.style.list_header_text);
			btnConfirm.setTextColor(Color.BLACK);
			btnConfirm.setTextSize(18);
			titleLabel.setTextColor(Color.BLACK);
		} else {
			rootView.setBackgroundDrawable(getResources().getDrawable(
					R.drawable.adark_bg_01));
			btnCancel.setBackgroundDrawable(getResources().getDrawable(
					R.drawable.dark_top_back));
			btnCancel.setPadding(12, 0, 0, 0);
			btnCancel.setTextColor(Color.WHITE);
			btnCancel.setTextSize(15);
			btnConfirm.setBackgroundDrawable(getResources().getDrawable(
					R.drawable.theme_done));
			btnConfirm.setTextColor(Color.WHITE);
			btnConfirm.setTextSize(15);
			titleLabel.setTextColor(Color.WHITE);
			titleLabel.setTextSize(20);
		}
	}

	/**
	 * Set when a scroll settle triggers decoding, and cleared by the next onScroll after
	 * thumbnails are loaded.
	 */
	private boolean reloadPending = false;
	boolean thumbsLoaded = false;

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		scrollFirstVisible = firstVisibleItem;
		scrollVisibleCount = visibleItemCount;
		scrollTotalCount = totalItemCount;
		if (reloadPending && thumbsLoaded) {
			reloadPending = false;
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {

		Toast.makeText(this, R.string.clock_album_loading_message,
				Toast.LENGTH_SHORT).show();
		// State 0 is SCROLL_STATE_IDLE. For example, first=10, visible=6 and total=40 give
		// releaseRange(0,10), releaseRange(16,40) and decodeRange(10,6).
		if (scrollState == 0 && this.thumbsLoaded) {
			// Holds the activity's monitor, so the stop, release and decode calls run as one block
			// against any other code that locks on this activity.
			synchronized (this) {
				thumbAdapter.stopDecoding(false);
				thumbAdapter.releaseRange(0, scrollFirstVisible);
				thumbAdapter.releaseRange(scrollFirstVisible + scrollVisibleCount,
						scrollTotalCount);
				thumbAdapter.decodeRange(scrollFirstVisible, scrollVisibleCount);
				reloadPending = true;
				Log.e("", "11111111111");
			}
		}
	}

}
