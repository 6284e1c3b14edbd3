/*
 * Edits the sleep timer's track list. onCreate parses the "music" preference into musicPaths and
 * merges any "addmusic" paths from the launching intent, and onActivityResult merges those
 * SleepTimerAllMusic returns under request code 0; duplicates are skipped and the preference is
 * rewritten only when something was added. Item clicks, long clicks and the clear dialog go to
 * helper listener classes given this activity. previewPlayer plays single tracks, is stopped on
 * pause and resume, and is released on destroy. Confirm and Back both return result code 1 with
 * the list size.
 */
package com.renlafen.sleeptimer;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.renlafen.adapter.CommonUtils;
import com.renlafen.clock.CornerListView;
import com.renlafen.clock.ViewHolder;
import com.renlafen.common.AppState;
import com.renlafen.common.DisplayStyle;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 手动添加铃声
 */
public class SleepTimerAddMusic extends Activity implements View.OnClickListener {
	
	private View rootView;
	private TextView titleView;
	/**
	 * Static, so the last reported size is shared by every instance; finishWithResult refreshes it
	 * before use.
	 */
	private static int resultSize;
	private Button confirmButton;
	private Button addMoreButton;
	private SharedPreferences prefs;
	
	Button clearButton;
	CornerListView musicList = null;
	PathListAdapter musicAdapter;

	/**
	 * Preview player owned by this screen, separate from the shared AppState player used for the
	 * countdown.
	 */
	MediaPlayer previewPlayer = new MediaPlayer();
	
	int previewIndex;
	int lastIndex;
	
	/**
	 * Never null after onCreate: an empty stored list becomes an empty ArrayList.
	 */
	List<String> musicPaths;
	
	/**
	 * Result code 1 with the "size" extra. SleepTimer reads "size" under its request code 1.
	 * resultSize is set from the current list on every exit, so leaving with Back reports
	 * the current count as well.
	 */
	private void finishWithResult() {
		resultSize = musicPaths.size();
		Intent data = new Intent();
		data.putExtra("size", resultSize);
		this.setResult(1, data);
		finish();
		// Called directly after finish() so the exit animation applies.
		super.overridePendingTransition(R.anim.activity_close_enter, R.anim.slide_fade_out);
	}

	public final void previewTrack() {
		if (null != musicPaths) {
			try {
				previewPlayer.reset();
				previewPlayer.setDataSource("file://" + musicPaths.get(previewIndex));
				previewPlayer.prepare();
				previewPlayer.start();
			} catch (IllegalArgumentException e) { 
			} catch (IOException e) {
			}
		}
	}
	
	private String separator = "@est@";
	
	/**
	 * Stores the list as one string, e.g. ["a","b"] as "a@est@b" after cutting the 5-character
	 * trailing separator; an empty list is stored as "null", which readers treat as no tracks.
	 */
	public final void saveMusicList(List<String> musicString) {
		if (musicString.size() > 0) {
			StringBuilder paths = new StringBuilder();
			for (String tempPath : musicString) {
				paths.append(tempPath);
				paths.append(separator);
			}
			String pathStr = paths.toString();
			CommonUtils.putGlobalString(SleepTimerAddMusic.this, "music", pathStr.substring(0, pathStr.length() - 5));
		} else {
			CommonUtils.putGlobalString(SleepTimerAddMusic.this, "music", "null");
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 0 && data != null) {
			Bundle bundle = data.getExtras();
			if (bundle != null) {
				List<String> addlist = bundle.getStringArrayList("addmusic");
				if (addlist != null && addlist.size() > 0) {
					boolean isAdd = false;
					for (String tempPath : addlist) {
						// Paths already in the list are skipped, so returning the same pick twice
						// adds nothing.
						if (!musicPaths.contains(tempPath)) {
							musicPaths.add(tempPath);
							isAdd = true;
						}
					}
					// Only a real addition rewrites the preference and shows the list and clear
					// button, which stay hidden while the list is empty.
					if (isAdd) {
						saveMusicList(musicPaths);
						musicAdapter.setPaths(musicPaths);
						ViewHolder.setListViewHeight(musicList);
						musicList.setVisibility(View.VISIBLE);
						clearButton.setVisibility(View.VISIBLE);
					}
				}
			}
		}
	}
	
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.ring_list_confirm:
			resultSize = musicPaths.size();
			finishWithResult();
			break;
		case R.id.ring_list_addmore:
			// Picks from this screen come back in onActivityResult under request code 0.
			Intent intent = new Intent(this, SleepTimerAllMusic.class);
			startActivityForResult(intent, 0);
			break;
		case R.id.ring_list_clear:
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			// Clearing needs confirmation, and setCancelable(false) keeps Back from dismissing the
			// dialog.
			builder.setMessage(R.string.settingTips_clearAll).setCancelable(false)
					.setPositiveButton(R.string.common_ok, new ClearConfirmListener(this))
					.setNegativeButton(R.string.common_cancel, new ClearCancelListener(this));

			AlertDialog alertDialog = builder.create();
			alertDialog.show();
			break;
		}
	}
	
	@SuppressWarnings("unchecked")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.ringlist);
		
		rootView = this.findViewById(R.id.ringlist_root_id);
		titleView = (TextView) this.findViewById(R.id.title_ringlist);
		confirmButton = (Button) this.findViewById(R.id.ring_list_confirm);
		confirmButton.setOnClickListener(this);
		addMoreButton = (Button) this.findViewById(R.id.ring_list_addmore);
		addMoreButton.setOnClickListener(this);
		clearButton = (Button) this.findViewById(R.id.ring_list_clear);
		clearButton.setOnClickListener(this);

		prefs = this.getSharedPreferences("com_renlafen_glob", 0);
		String tempSetting = prefs.getString("music", "null");
		List<String> temp = null;
		// Same parsing as SleepTimer.loadMusicPaths: "null" means no stored tracks.
		if (!tempSetting.equals("null")) {
			temp = new ArrayList<String>();
			String[] pathStrs = tempSetting.split("@est@");
			for (String pathStr : pathStrs) {
				temp.add(pathStr);
			}
		}
		musicPaths = temp;
		Log.e("alt~~~~~~~~~~!!!!!!!!!!!!!", "alt++++++++++++++" + musicPaths);
		
		if (musicPaths == null) {
			musicPaths = new ArrayList<String>();
		}
		
		// Paths passed in the launching intent are merged with the same duplicate check and saved
		// at once.
		Bundle bundle = this.getIntent().getExtras();
		if (bundle != null) {
			List<String> addlist = bundle.getStringArrayList("addmusic");
			Log.e("addlist~~~~~~~~~~~~~", "addlist===============" + addlist);
			boolean isAdd = false;
			
			for (int i = 0; i < addlist.size(); i++) {
				if (!musicPaths.contains(addlist.get(i))) {
					musicPaths.add(addlist.get(i));
					isAdd = true;
				}
			}
			if (isAdd) {
				saveMusicList(musicPaths);
			}
			
		}
		
		musicList = (CornerListView) findViewById(R.id.ring_list);
		musicList.setScrollbarFadingEnabled(true);
		musicAdapter=new PathListAdapter(this, musicPaths);
		musicList.setAdapter(musicAdapter);
		musicAdapter.notifyDataSetChanged();
		ViewHolder.setListViewHeight(musicList);
		if (musicPaths.size() == 0) {
			clearButton.setVisibility(View.GONE);
		} else {
			clearButton.setVisibility(View.VISIBLE);
		}
		musicList.setOnItemClickListener(new MusicItemClickListener(this));
		musicList.setOnItemLongClickListener(new MusicItemLongClickListener(this)
		);
		
		// With no tracks both the list and the clear button are hidden.
		if (musicPaths.size() == 0) {
			clearButton.setVisibility(View.GONE);
			musicList.setVisibility(View.GONE);
		} else {
			clearButton.setVisibility(View.VISIBLE);
			musicList.setVisibility(View.VISIBLE);
		}
	}
	
	//-----------------------------------------------------------调用
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
		boolean ret = true;
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Back returns the same result as Confirm, so SleepTimer reloads the list after either
			// exit.
			finishWithResult();
		} else {
			ret = super.onKeyDown(keyCode, keyEvent);
		}
		return ret;
	}
	
	@Override
	protected void onPause() {
		// Keeps a preview from playing after the screen leaves the foreground.
		previewPlayer.stop();
		super.onPause();
	}
	
	@Override
	protected void onResume() {
		previewPlayer.stop();
		super.onResume();
		if (AppState.displayStyle == DisplayStyle.Standard) {
			rootView.setBackgroundColor(getResources().getColor(R.color.standard_bg));
			confirmButton.setBackgroundDrawable(null);
			confirmButton.setTextAppearance(this, R.style.list_header_text);
			confirmButton.setTextColor(Color.BLACK);
			confirmButton.setTextSize(18);
			titleView.setTextColor(Color.BLACK);
		} else {
			rootView.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg));
			confirmButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_bg_confirm));
			confirmButton.setTextColor(Color.WHITE);
			confirmButton.setTextSize(15);
			titleView.setTextColor(Color.WHITE);
			titleView.setTextSize(20);
		}
	}
	
	@Override
	protected void onDestroy() {
		// Frees the preview player's resources; previewPlayer must not be used after this.
		previewPlayer.release();
		super.onDestroy();
	}
	
	
}
