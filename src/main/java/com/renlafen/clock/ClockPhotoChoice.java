package com.renlafen.clock;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.Window;
import android.widget.Button;
import android.widget.GridView;
import android.widget.Toast;

import com.renlafen.adapter.PhotoListAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Album list: every folder on external storage that directly holds .jpg, .png or .jpeg files,
 * shown with its name, picture count and first picture. A folder opens ClockSetChoseWallPaper.
 */
public class ClockPhotoChoice extends Activity {
	/**
	 * One entry per folder: title is the folder name, path its absolute path, entries its picture
	 * paths and icon a thumbnail of the first picture. Same order as the grid cells.
	 */
	List<WallpaperInfo> albums = new ArrayList<WallpaperInfo>();
	/**
	 * Passed on to ClockSetChoseWallPaper as it came in the "flag" extra.
	 */
	int flag;

	/**
	 * Adds dir when it directly holds pictures, then walks its subfolders. Hidden files and
	 * folders are skipped, the same as ClockSetChoseWallPaper skips hidden pictures.
	 */
	private void scanAlbums(File dir) {
		File[] files = dir.listFiles();
		if (files == null)
			return;
		List<String> images = new ArrayList<String>();
		List<File> subdirs = new ArrayList<File>();
		for (File file : files) {
			if (file.isHidden())
				continue;
			String name = file.getName().toLowerCase();
			if (file.isDirectory()) {
				subdirs.add(file);
			} else if (name.endsWith(".jpg") || name.endsWith(".png") || name.endsWith(".jpeg")) {
				images.add(file.getAbsolutePath());
			}
		}
		if (images.size() > 0) {
			WallpaperInfo album = new WallpaperInfo();
			album.title = dir.getName();
			album.path = dir.getAbsolutePath();
			album.entries = images;
			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inSampleSize = 8;
			album.icon = BitmapFactory.decodeFile(images.get(0), options);
			albums.add(album);
		}
		for (File subdir : subdirs) {
			scanAlbums(subdir);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.picture_library);
		flag = getIntent().getIntExtra("flag", 0);
		Button backButton = (Button) findViewById(R.id.back_pic_lib);
		backButton.setOnClickListener(new WallpaperClickListener(this));
		GridView albumGrid = (GridView) findViewById(R.id.gridview);
		if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
			Toast.makeText(this, R.string.clock_album_error_nosdcard, Toast.LENGTH_SHORT).show();
			return;
		}
		scanAlbums(Environment.getExternalStorageDirectory());
		Collections.sort(albums, new NoOpComparator(this));
		PhotoListAdapter albumAdapter = new PhotoListAdapter(this);
		for (WallpaperInfo album : albums) {
			WallpaperItem item = new WallpaperItem(album.path, album.icon);
			item.setDescription(album.title + " (" + album.entries.size() + ")");
			albumAdapter.appendPhoto(item);
		}
		albumGrid.setAdapter(albumAdapter);
		albumGrid.setOnItemClickListener(new PhotoItemClickListener(this));
	}

	/**
	 * Back returns to the wallpaper collection, the same as the back button.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			startActivity(new Intent(this, ClockSetWallpaper.class));
			finish();
			overridePendingTransition(R.anim.hold, R.anim.top_dialog_close);
			return true;
		} else
			return super.onKeyDown(keyCode, event);
	}
}
