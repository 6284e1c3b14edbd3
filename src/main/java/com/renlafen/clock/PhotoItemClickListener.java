/*
 * Handles a tap on an album. It passes the album's title, path, the screen's flag and its entry
 * list to ClockSetChoseWallPaper, then finishes the album screen.
 */
package com.renlafen.clock;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import java.util.List;


final class PhotoItemClickListener implements AdapterView.OnItemClickListener {
	private ClockPhotoChoice photoChoice;
	
	PhotoItemClickListener(ClockPhotoChoice c) {
		photoChoice = c;
	}

	public final void onItemClick(AdapterView<?> parent, View view,
    		int position, long id) {
		
        // position indexes photoChoice.albums, so it must be within the album list's bounds.
        String name = photoChoice.albums.get(position).title;
        
		String path = photoChoice.albums.get(position).path;
        
		Intent intent = new Intent();
		intent.setClass(photoChoice, ClockSetChoseWallPaper.class);
		intent.putExtra("name", name);
		intent.putExtra("path", path);
		intent.putExtra("flag", photoChoice.flag);
		List<String> urlList = photoChoice.albums.get(position).entries;
		// The entry list is passed as a String array sized to the list, since an intent extra
		// cannot hold the List itself.
		intent.putExtra("data",urlList.toArray(new String[urlList.size()]));
		// The activity is started with request code 20, and this screen is then finished right
		// away.
		photoChoice.startActivityForResult(intent, 20);
        photoChoice.finish();
	}
}
