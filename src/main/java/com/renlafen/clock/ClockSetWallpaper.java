/*
 * Manages the user's own wallpaper collection. onCreate loads a BcImageBean from the global "mybc"
 * JSON string and merges any paths left in AppState.selectedItems into its file and selection
 * lists. If new files were added, it writes the bean back; it then empties selectedItems. With at
 * least one file it starts PhotoLoadTask; otherwise it hides the decoration layout. Bitmaps kept
 * in loadedBitmaps are recycled in onDestroy, and the header buttons are wired to the save, clear,
 * edit-toggle, cancel and add-photo listeners.
 */
package com.renlafen.clock;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.ExifInterface;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.renlafen.bean.BcImageBean;
import com.renlafen.common.AppState;
import com.renlafen.common.DisplayStyle;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ClockSetWallpaper extends Activity {
	private GridView wallpaperGrid;
	com.renlafen.adapter.ItemListAdapter itemAdapter;
	List<String> fileNames = new ArrayList<String>();
	List<String> selectedNames = new ArrayList<String>();
	private Button btnAction1;
	private Button btnAction2;
	private Button btnAction3;
	private Button btnAction4;
	private Button btnAction5;
	boolean hasNewImages = false;
	RelativeLayout bgLayout;
	boolean stopped = false;
	private View topView;
	private TextView titleView;

	BcImageBean bcBean = new BcImageBean();

	/**
	 * Returns 270, 180 or 90 for the matching EXIF orientation tag. It returns 0 for any other
	 * value, for a missing tag, and when the file cannot be read.
	 */
	static int readExifRotation(String filename) {
		int rotation = 0;
		try {
			ExifInterface exif = new ExifInterface(filename);
			switch (exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, 1)) {
			case ExifInterface.ORIENTATION_ROTATE_270:
				rotation = 270;
				break;
			case ExifInterface.ORIENTATION_ROTATE_180:
				rotation = 180;
				break;
			case ExifInterface.ORIENTATION_ROTATE_90:
				rotation = 90;
				break;
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		return rotation;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.setContentView(R.layout.clock_choose_all_wallpaper);
		topView = findViewById(R.id.wall_total_layout);
		titleView = (TextView) findViewById(R.id.mywall_title_label);
		btnAction1 = (Button) findViewById(R.id.mywall_add_photo);
		btnAction5 = (Button) findViewById(R.id.mywall_btn_back);
		wallpaperGrid = (GridView) findViewById(R.id.mywall_gridview);
		btnAction2 = (Button) findViewById(R.id.mywall_btn_edit);
		btnAction3 = (Button) findViewById(R.id.mywall_btn_cancel);
		btnAction4 = (Button) findViewById(R.id.mywall_btn_done);
		bgLayout = (RelativeLayout) findViewById(R.id.mywall_decrate_layout);
		itemAdapter = new com.renlafen.adapter.ItemListAdapter(this);
		wallpaperGrid.setAdapter(itemAdapter);
		// Pairings are btnAction2 (mywall_btn_edit) to WallpaperSaveClickListener, btnAction3
		// (cancel) to WallpaperClearClickListener, btnAction4 (done) to
		// WallpaperEditToggleListener and btnAction5 (back) to WallpaperCancelClickListener. These
		// fields are initialised at construction, so none is null here.
		btnAction2.setOnClickListener(clickListenerQ);
		btnAction3.setOnClickListener(clickListenerR);
		btnAction4.setOnClickListener(clickListenerS);
		btnAction5.setOnClickListener(clickListenerT);
		wallpaperGrid.setOnItemClickListener(new WallpaperItemClickListener2(
				this));
		this.btnAction1.setOnClickListener(new PhotoChoiceClickListener2(this));
		String exStorageState = Environment.getExternalStorageState();
		if (!exStorageState.equals(Environment.MEDIA_MOUNTED)) {
			Toast.makeText(this, R.string.clock_album_error_nosdcard,
					Toast.LENGTH_SHORT).show();
		} else {
			String temp = com.renlafen.adapter.CommonUtils.getGlobalString(this,
					"mybc");
			if (temp != "") {
				// The stored bean's lists replace the empty defaults, so later merges add to what
				// was saved earlier.
				bcBean = (BcImageBean) bcBean.initWithJsonStr(temp);
				fileNames = bcBean.getFileNameList();
				selectedNames = bcBean.getSelectList();
			}
			// For example, stored files [a,b], selected [a] and picks [b,c] give files [a,b,c] and
			// selected [a,b,c]. The bean is saved because c was a new file. If the picks only
			// extend the selection, the in-memory list changes but the stored JSON does not.
			if (AppState.selectedItems.size() > 0) {
				Boolean hasChanged = false;

				for (String imgpath : AppState.selectedItems) {
					if (!this.fileNames.contains(imgpath)) {
						this.fileNames.add(imgpath);
						hasChanged = true;
					}
					if (!this.selectedNames.contains(imgpath)) {
						this.selectedNames.add(imgpath);
					}
				}
				if (hasChanged) {
					this.bcBean.setFileNameList(fileNames);
					this.bcBean.setSelectList(selectedNames);
					com.renlafen.adapter.CommonUtils.putGlobalString(this, "mybc",
							bcBean.toJsonStr());
				}
				// Cleared so the same picks are not merged again the next time this screen is
				// created.
				AppState.selectedItems.clear();
			}
			if (fileNames.size() > 0) {
				Toast.makeText(this, R.string.clock_album_loading_message,
						Toast.LENGTH_SHORT).show();
				// Emptied before PhotoLoadTask starts, so only bitmaps from this load remain for
				// onDestroy to recycle.
				loadedBitmaps.clear();
				new PhotoLoadTask(this).execute();
			} else {
				bgLayout.setVisibility(View.GONE);
			}
		}

	}

	List<Bitmap> loadedBitmaps = new ArrayList<Bitmap>();

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Each bitmap is recycled to free its pixel memory, then the list is cleared so no
		// references to recycled bitmaps remain.
		for (Bitmap bitmap : loadedBitmaps) {
			bitmap.recycle();
		}
		loadedBitmaps.clear();
		Log.i("clocksetwall", "destory");

	}

	private View.OnClickListener clickListenerQ = new WallpaperSaveClickListener(
			this);
	private View.OnClickListener clickListenerR = new WallpaperClearClickListener(
			this);
	private View.OnClickListener clickListenerS = new WallpaperEditToggleListener(
			this);
	private View.OnClickListener clickListenerT = new WallpaperCancelClickListener(
			this);

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// ClockSetWall clears its selected row when it receives request code 22 back.
			this.setResult(22);
			finish();
			super.overridePendingTransition(R.anim.zoomout, R.anim.zoomin);
			return true;
		} else
			return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Standard style gives flat backgrounds and black 18sp text. Other styles use dark
		// drawables with white text: 15sp for the back and add buttons and 13sp for edit, cancel
		// and done.
		if (AppState.displayStyle == DisplayStyle.Standard) {
			topView.setBackgroundColor(getResources().getColor(
					R.color.default_background_color));
			bgLayout.setBackgroundColor(getResources().getColor(
					R.color.default_background_color));
			btnAction1.setBackgroundDrawable(null);
			btnAction1.setTextAppearance(this, R.style.list_header_text);
			btnAction1.setTextColor(Color.BLACK);
			btnAction1.setTextSize(18);
			btnAction5.setBackgroundDrawable(null);
			btnAction5.setTextAppearance(this, R.style.list_header_text);
			btnAction5.setTextColor(Color.BLACK);
			btnAction5.setTextSize(18);
			titleView.setTextColor(Color.BLACK);
			btnAction2.setBackgroundDrawable(null);
			btnAction2.setTextAppearance(this, R.style.list_header_text);
			btnAction2.setTextColor(Color.BLACK);
			btnAction2.setTextSize(18);
			btnAction3.setBackgroundDrawable(null);
			btnAction3.setTextAppearance(this, R.style.list_header_text);
			btnAction3.setTextColor(Color.BLACK);
			btnAction3.setTextSize(18);
			btnAction4.setBackgroundDrawable(null);
			btnAction4.setTextAppearance(this, R.style.list_header_text);
			btnAction4.setTextColor(Color.BLACK);
			btnAction4.setTextSize(18);
		} else {
			topView.setBackgroundDrawable(getResources().getDrawable(
					R.drawable.adark_bg_01));
			bgLayout.setBackgroundDrawable(getResources().getDrawable(
					R.drawable.adark_bg_01));

			btnAction5.setBackgroundDrawable(getResources().getDrawable(
					R.drawable.dark_top_back));
			btnAction5.setPadding(12, 0, 0, 0);
			btnAction5.setTextColor(Color.WHITE);
			btnAction5.setTextSize(15);
			btnAction1.setBackgroundDrawable(getResources().getDrawable(
					R.drawable.theme_done));
			btnAction1.setTextColor(Color.WHITE);
			btnAction1.setTextSize(15);
			titleView.setTextColor(Color.WHITE);
			titleView.setTextSize(20);
			btnAction2.setBackgroundDrawable(getResources().getDrawable(
					R.drawable.theme_done));
			btnAction2.setTextColor(Color.WHITE);
			btnAction2.setTextSize(13);
			btnAction3.setBackgroundDrawable(getResources().getDrawable(
					R.drawable.theme_done));
			btnAction3.setTextColor(Color.WHITE);
			btnAction3.setTextSize(13);
			btnAction4.setBackgroundDrawable(getResources().getDrawable(
					R.drawable.theme_done));
			btnAction4.setTextColor(Color.WHITE);
			btnAction4.setTextSize(13);
		}
	}

	@Override
	protected void onStop() {
		super.onStop();
		// Records that onStop ran; nothing in this class sets it back to false.
		this.stopped = true;
	}
}
