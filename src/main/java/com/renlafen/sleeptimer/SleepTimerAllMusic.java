/*
 * Lets the user pick songs from the external audio library and hands the chosen file paths back to
 * the caller. onCreate queries MediaStore sorted by title key and keeps each existing, non-hidden
 * file whose name lacks "mid". It appends each kept file's path and display name at the same index
 * in musicPaths and titles. The titles are shown through MusicListAdapter in multiple-choice mode,
 * while selectedPaths and checkedStates (keyed by row position) hold the selection. The select-all
 * and delete buttons rewrite that selection, and confirm returns it. onResume restyles the header,
 * footer and buttons according to AppState.displayStyle.
 */
package com.renlafen.sleeptimer;

import android.app.ListActivity;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.renlafen.common.AppState;
import com.renlafen.common.DisplayStyle;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SleepTimerAllMusic extends ListActivity implements View.OnClickListener
{
    private Button cancelButton;
    private Button confirmButton;
    private Button deleteButton;
    private Button selectAllButton;
    private View headerView;
    private View footerView;
    
    private ListView listView;
    
    private ContentResolver contentResolver;
    private Cursor cursor;
    
    private String currentTitle;
    private List<String> titles = new ArrayList<String>();
    List<String> musicPaths = new ArrayList<String>();
    ArrayList<String> selectedPaths = new ArrayList<String>();
    HashMap<Integer, Boolean> checkedStates = new HashMap<Integer,Boolean>();
    MusicListAdapter adapter;
    private TextView emptyTextView;

    public SleepTimerAllMusic()
    {
        String[] list = {"One","Two","Three","Four","Five"};
    }
    
    @Override
    public void onClick(final View view)
    {
        switch (view.getId())
        {
            case R.id.cancel:
            {
            	// Cancel returns an empty intent, so no paths reach the caller.
            	setResult(RESULT_CANCELED, new Intent());
				finish();
				break;
            }
            case R.id.confirm:
            {
                Intent data = new Intent();
                data.putExtra("addmusic", selectedPaths);  
			    // The selected paths travel as an ArrayList of strings under "addmusic". The
			    // result code is RESULT_CANCELED here too, so a caller has to look for the extra
			    // rather than rely on the code.
			    setResult(RESULT_CANCELED, data);  
                finish();
				// Called right after finish, this sets the animation used when the screen closes.
				super.overridePendingTransition(
                        R.anim.silide_left_in, R.anim.silide_right_out);
                break;
            }
            case R.id.select_all:
            {
                // Every listed path is first removed from selectedPaths, so that adding them all
                // back leaves each path in the list once. Example: with 3 songs and 1 already
                // selected, the list ends with 3 entries, not 4.
                if (musicPaths != null)
                {
                    for (int j = 0; j < musicPaths.size(); j++)
                    {
                        // List.remove(Object) drops only the first equal entry.
                        selectedPaths.remove(musicPaths.get(j));
                        checkedStates.clear();
                    }
                }
                for (int i = 0; i < musicPaths.size(); i++)
                {
                    selectedPaths.add(musicPaths.get(i));
                    // Marks every row position checked, matching the order of musicPaths and
                    // titles.
                    checkedStates.put(i, true);
                    Log.e("pathlist.get(i)~~~~~~~~~~~~~~~~~~~", "pathlist.get(i)================" + musicPaths.get(i));
                }
                
                // Makes the list redraw so the rows reflect the new checked states.
                adapter.notifyDataSetChanged();
                break;
            }
            case R.id.delete:
            {
                // Clears the whole selection by removing every listed path from selectedPaths and
                // emptying checkedStates. No file and no list row is removed.
                for (int i = 0; i < musicPaths.size(); i++)
                {
                    selectedPaths.remove(musicPaths.get(i));
                    checkedStates.clear();
                    Log.e("delete~~~~~~~~~~~~~~~~~~~", "pathlist.get(i)================" + musicPaths.get(i));
                }
                adapter.notifyDataSetChanged();
                break;
            }
        }
    }
    
    /** Called when the activity is first created. */
    @Override
    public void onCreate(final Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        
        // Android requires window features to be requested before setContentView, otherwise this
        // call throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.sleep_timer_all_song);
        
        this.headerView = this.findViewById(R.id.header);
        this.footerView = this.findViewById(R.id.footer);
        this.emptyTextView = (TextView)findViewById(R.id.empty);
        this.confirmButton = (Button)this.findViewById(R.id.confirm);
        this.confirmButton.setOnClickListener(this);
        this.cancelButton = (Button)this.findViewById(R.id.cancel);
        this.cancelButton.setOnClickListener(this);
        this.selectAllButton = (Button)this.findViewById(R.id.select_all);
        this.selectAllButton.setOnClickListener(this);
        this.deleteButton = (Button)this.findViewById(R.id.delete);
        this.deleteButton.setOnClickListener(this);
        //扫描sd中所有歌曲
        try{
        	contentResolver = getContentResolver();
			// A null projection asks for all columns, and "title_key" orders the rows by title.
			cursor = contentResolver.query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, null,null,null, "title_key");
        }catch (Exception e) {
            // A failed query leaves the cursor null, which is reported below
		}
		try{
			// With no cursor, the toast is shown and the list stays empty.
			if (cursor == null)
	        {
	            Toast.makeText(this, R.string.not_scan, Toast.LENGTH_SHORT).show();
	        }else{
	        	// The cursor starts before the first row, so this first moveToNext lands on row
	        	// one. The loop then reads rows until it passes the last.
	        	if (cursor.moveToNext()) {
			        while(!cursor.isAfterLast())
			        {
			        	currentTitle = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DISPLAY_NAME));
			        	String path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DATA));
			    		File file = new File(path);
			    		// contains is a substring test. "song.mid" is skipped, and so is
			    		// "midnight.mp3".
			    		if (file.exists() && !file.isHidden() && !file.getName().contains("mid")) {
			    			// The path and title are appended together so that index i in titles
			    			// always matches index i in musicPaths.
			    			musicPaths.add(path);
			    			Log.e("path~~~~~~~~~~~~~~~~~~~", "path================" + path);
			    			titles.add(currentTitle);
						}
			            // Without this step the loop would never reach isAfterLast.
			            cursor.moveToNext();
			        }
	          cursor.close();
	        }
	        	}
		}catch (Exception e) {
            // Any failure while reading shows the same toast. Rows read before the failure stay in
            // both lists.
            Toast.makeText(this, R.string.not_scan, Toast.LENGTH_SHORT).show();
		}finally{
			// Closes the cursor on the exception path as well.
			if (cursor != null) {
				cursor.close();
			}
		}
       
        // The adapter receives only the titles. The paths stay in musicPaths at matching
        // positions.
        adapter = new MusicListAdapter(this,this,titles);
        adapter.notifyDataSetChanged();
        setListAdapter(adapter);
        listView = getListView();
        // With items unable to take focus, row clicks reach the list's item click listener.
        listView.setItemsCanFocus(false);
		// 多选
		listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
		// 绑定监听
        listView.setOnItemClickListener(new MusicSelectListener(this)); 
    }
    
    @Override
    public boolean onKeyDown(final int keyCode, final KeyEvent event)
    {
        boolean handled = false;
        // Back ends the screen with RESULT_CANCELED and no data, and consumes the key. Other keys
        // fall through to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK)
        {
			setResult(RESULT_CANCELED);  
			finish();
            handled = true;
        }
        
        if (!handled)
        {
            handled = super.onKeyDown(keyCode, event);
        }
        return handled;
    }
    
    @Override
    public void onPause()
    {
        super.onPause();
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        // The Standard style uses flat background colours with black 18-size text. Any other style
        // uses drawable backgrounds with white 15-size text, and only that branch sets the empty
        // text size.
        if (AppState.displayStyle == DisplayStyle.Standard)
        {
            this.headerView.setBackgroundColor(getResources().getColor(R.color.background));
            this.footerView.setBackgroundColor(getResources().getColor(R.color.background));
            
            // A null drawable removes the button's default background so the header colour shows
            // through.
            this.confirmButton.setBackgroundDrawable(null);
            // The text appearance is applied first so the colour and size set next override the
            // style's values.
            this.confirmButton.setTextAppearance(this, R.style.list_header_text);
            this.confirmButton.setTextColor(Color.BLACK);
            this.confirmButton.setTextSize(18);
            
            this.cancelButton.setBackgroundDrawable(null);
            this.cancelButton.setTextAppearance(this, R.style.list_header_text);
            this.cancelButton.setTextColor(Color.BLACK);
            this.cancelButton.setTextSize(18);
            
            this.selectAllButton.setBackgroundDrawable(null);
            this.selectAllButton.setTextAppearance(this, R.style.list_header_text);
            this.selectAllButton.setTextColor(Color.BLACK);
            this.selectAllButton.setTextSize(18);
            
            this.deleteButton.setBackgroundDrawable(null);
            this.deleteButton.setTextAppearance(this, R.style.list_header_text);
            this.deleteButton.setTextColor(Color.BLACK);
            this.deleteButton.setTextSize(18);
            
            emptyTextView.setTextColor(Color.BLACK);
        }
        else
        {
            this.headerView.setBackgroundDrawable(getResources().getDrawable(R.drawable.title));
            this.footerView.setBackgroundDrawable(getResources().getDrawable(R.drawable.title));

            this.confirmButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.button));
            this.confirmButton.setTextColor(Color.WHITE);
            this.confirmButton.setTextSize(15);
            
            this.cancelButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_delete));
            this.cancelButton.setTextColor(Color.WHITE);
            this.cancelButton.setTextSize(15);
            
            this.selectAllButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.button));
            this.selectAllButton.setTextColor(Color.WHITE);
            this.selectAllButton.setTextSize(15);
            
            this.deleteButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.button));
            this.deleteButton.setTextColor(Color.WHITE);
            this.deleteButton.setTextSize(15);
            
            emptyTextView.setTextColor(Color.WHITE);
            emptyTextView.setTextSize(20);
        }
        
    }

}
