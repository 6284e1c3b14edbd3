/*
 * Activity that records microphone audio into AMR files in an AlarmRecorder folder on external
 * storage, lists the recordings and plays them back. onCreate binds every view and registers this
 * activity as click listener for the buttons, and onClick dispatches by view id. A recording runs
 * from record_button, which creates the MediaRecorder and a one-second Timer, until stop_button,
 * cancel_button, onPause or onStop releases it. Playback goes through prev_button, skip_button or
 * next_button, which set currentIndex and currentFile and then call playCurrent; it resets the
 * shared MediaPlayer and posts ProgressUpdater. Helper listener classes get this activity and work
 * on its package-visible fields, such as player, progressPaused, fileNames and adapter.
 */
package com.renlafen.editbell;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.renlafen.adapter.CommonUtils;
import com.renlafen.common.AppState;
import com.renlafen.common.DisplayStyle;

import java.io.File;
import java.io.IOException;
import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Timer;

public class EditBell extends Activity implements View.OnClickListener
{
    // 控件
    public Button listButton;
    public Button backButton;
    public Button cancelButton;
    public View listPanel;
    public View recordPanel;
    ListView fileListView;
    ListView playlistView;
    TextView emptyView;
    TextView timeView;
    ImageView recordButton;
    ImageView stopButton;
    private ImageView prevButton;
    ImageView nextButton;
    ImageView pauseButton;
    private ImageView skipButton;

    // 播放面板控件
    TextView fileNameView;
    TextView indexView;
    TextView positionView;
    TextView totalTimeView;
    SeekBar progressSeekBar;
    private SeekBar volumeSeekBar;
    AudioManager audioManager;
    PopupWindow renamePopup;
    private Button confirmButton;
    private Button cancelRenameButton;
    EditText nameEdit;

    // 变量
    RecordListAdapter adapter;
    
    /**
     * Elapsed recording time shown in timeView; stop_button and an unfinished recording in onPause
     * set both back to zero.
     */
    int recordSeconds = 0;
    int recordMinutes = 0;

    /**
     * Non-null only while a recording is open; every path that releases it also sets it to null,
     * and onPause and onStop check that.
     */
    MediaRecorder recorder;
    /**
     * Target file of the most recent recording, set when recording starts and left set after it
     * ends, so onResume and the stop paths test it rather than recorder.
     */
    File recordFile;

    /**
     * Assigned only when external storage is mounted, so code that builds paths from it depends on
     * sdMounted having been true in onCreate.
     */
    File recordDir;
    private boolean sdMounted = false;
    private String folderPath;
    
    /**
     * Fixed path read only through listFilePaths; recordings themselves are stored under
     * recordDir.
     */
    String defaultPath = "/mnt/sdcard/AlarmRecorder/";

    /**
     * Bare file names, not paths, of the recordings in recordDir; currentIndex indexes this list
     * and the adapter shows it. loadRecordings replaces the list object rather than clearing it.
     */
    ArrayList<String> fileNames;

    /**
     * One player for the life of the activity: playCurrent resets and reuses it, and onDestroy
     * releases it.
     */
    MediaPlayer player = new MediaPlayer();
    /**
     * Set when playback is paused through the pause button or onPause; next_button then resumes at
     * savedPosition instead of starting a track.
     */
    boolean paused = false;
    /**
     * When true, onPause pauses the player instead of stopping it, and opening the menu hides the
     * pause button.
     */
    boolean usePause = true;
    File currentFile;
    /**
     * Position in fileNames, but its meaning depends on the last move: after skip it is one past
     * the playing item, the 1-based number shown in indexView, and after prev it is the playing
     * item's 0-based index.
     */
    int currentIndex;
    /**
     * False while a recording is running; onPause and onStop stop the recorder only in that state.
     */
    boolean recordingDone;
    /**
     * ProgressUpdater stops rescheduling itself while this is true; playCurrent clears it and
     * posts the updater again.
     */
    boolean progressPaused = false;
    /**
     * Created with the activity on the main thread, so progressUpdater runs there and may touch
     * views.
     */
    Handler progressHandler = new Handler();
    Runnable progressUpdater = new ProgressUpdater(this);
    /**
     * Matches the AMR_NB output format set on the recorder.
     */
    private String fileExtension = ".amr";
    
    /**
     * Last navigation direction: skip sets movedForward, prev sets movedBackward, and each clears
     * the other flag and skipped; the next prev or skip reads them to shift currentIndex by one
     * before using it.
     */
    private boolean movedForward = false;
    private boolean movedBackward = false;
    boolean skipped = false;
    /**
     * Created anew by each record_button press and cancelled by stop, cancel, a missing SD card
     * and an unfinished recording in onPause.
     */
    Timer timer;
    /**
     * Playback position in milliseconds that pause and resume seek to.
     */
    int savedPosition;
    /**
     * Music stream volume read in onCreate and written back in onStop, so changes made with the
     * volume seek bar last only while the screen is shown.
     */
    private int savedVolume;

    private View headerView;
    private TextView titleView;
    
    // UI更新处理器
    Handler uiHandler = new RecordTimerHandler(this);
   private ArrayList<String> fileList;
    
    /**
     * Whole seconds, minutes taken modulo 60: 125500 ms gives 125 s, "02:05"; 3725000 ms gives 62
     * minutes, which wraps to "02:05" because hours are dropped.
     */
    public static String formatDuration(int millis)
    {
        int totalSeconds = millis / 1000;
        int minutes = ( totalSeconds / 60 ) % 60;
        int seconds = totalSeconds % 60;
        String duration = String.format("%02d:%02d", minutes, seconds);
        return duration;
    }
    
    /**
     * Collects absolute paths of the non-directory entries in path; a path that is missing or not
     * a directory makes listFiles return null, and an empty list comes back.
     */
    static ArrayList<String> listFilePaths(String path){

		File file  = new File(path);
		ArrayList<String> images = new ArrayList<String>();

		File[] files = file.listFiles();
		if(files==null)
		{
		    return images;
		}
		for (File f : files) {
			if (!f.isDirectory()) {
				System.out.println(f.getAbsolutePath());
				images.add(f.getAbsolutePath());
				Log.e("file.getAbsolutePath()-------", "file.getAbsolutePath() =" + f.getAbsolutePath());
             }
		 }
		return images;
	}
    
    /**
     * Builds a new list instead of clearing the old one, so an adapter built on the previous list
     * keeps it. The suffix starts at the first dot and is compared case-insensitively: "a.AMR" is
     * kept, "a.b.amr" gives ".b.amr" and is skipped. With no SD card or an unreadable folder the
     * list is empty.
     */
    private void loadRecordings()
    {
        fileNames = new ArrayList<String>();
        if( sdMounted )
        {
            File[] files = recordDir.listFiles();
            if( files!= null )
            {
                for( int n=0; n<files.length; n++ )
                {
                    if( files[n].getName().indexOf( "." )>=0 )
                    {
                        String fileSuffix = files[n].getName().substring(files[n].getName().indexOf("."));
                        if( fileSuffix.toLowerCase().equals( ".mp3" ) || fileSuffix.toLowerCase().equals( ".amr" )
                                || fileSuffix.toLowerCase().equals( ".mp4" ))
                        {
                            fileNames.add( files[n].getName() );
                        }
                    }
                }
            }
        }
    }
    
    /**
     * Used by the back button and the back key so both leave with the same transition animation.
     */
    private void closeActivity()
    {
        finish();
        super.overridePendingTransition( R.anim.out_to_left, R.anim.in_from_right );
    }
    
    /**
     * Precondition: fileNames is non-empty and currentIndex is a valid index, or the get below
     * throws. The popup is wrap_content in both directions (-2) and focusable so the EditText gets
     * the soft keyboard. currentFile is pointed at the selected recording and the full name,
     * extension included, is put in the edit box before the confirm and cancel listeners are
     * attached.
     */
    public final void showRenamePopup()
    {
        LayoutInflater layoutInflater = (LayoutInflater) getSystemService( LAYOUT_INFLATER_SERVICE );
        View view = layoutInflater.inflate( R.layout.layout_rename_popup, null, false );
        nameEdit = (EditText) view.findViewById( R.id.name_edit );
        renamePopup = new PopupWindow( view, -2, -2, true );
        renamePopup.setSoftInputMode( WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE );
        renamePopup.setBackgroundDrawable( new BitmapDrawable() );
        renamePopup.setAnimationStyle( R.style.PopupAnimation );
        renamePopup.showAtLocation( (View) this.findViewById( R.id.file_list_view ), Gravity.CENTER, 0, 0 );
        renamePopup.update();
        currentFile = new File( recordDir.getAbsolutePath() + File.separator + fileNames.get( currentIndex ) );
        String name = currentFile.getName();
        nameEdit.setText( name.toString() );
        Log.e( "spStr-------------------", "name=========" + name.toString() );
        confirmButton = (Button) view.findViewById( R.id.confirm_rename );
        confirmButton.setOnClickListener(new RenameConfirmListener(this));
        cancelRenameButton = (Button) view.findViewById( R.id.cancel_rename );
        cancelRenameButton.setOnClickListener(new RenameCancelListener(this));
    }
    
    /**
     * Plays currentFile, falling back to the first recording when it is null. reset is needed
     * first because MediaPlayer accepts setDataSource only in its idle state. An
     * IllegalArgumentException or IOException is swallowed, which leaves the name label updated
     * but nothing playing and the total time unchanged.
     */
    public final void playCurrent()
    {
        if( currentFile != null )
        {
            // display the file name
            String filePath = currentFile.toString();
            String[] filePathNames = filePath.split("/");
            System.out.println(filePathNames);
            fileNameView.setText( currentFile.getName() );
        }
        else
        {
                currentFile = new File( recordDir.getAbsolutePath() + File.separator + fileNames.get( 0 ) );
                
                String filePath = currentFile.toString();
                String[] filePathNames = filePath.split("/");
                System.out.println(filePathNames);
                fileNameView.setText( currentFile.getName() );
        }
        try
        {
            player.reset();
            player.setDataSource( this, Uri.fromFile( new File( currentFile.toString() ) ) );
            player.prepare();
            player.start();
            progressPaused = false;
            // Starts the ProgressUpdater chain, which was halted if progressPaused had been set.
            progressHandler.post( progressUpdater );
            int allTime = player.getDuration();
            totalTimeView.setText( formatDuration( allTime ) );
            Log.e( "Alltime----------------", "Alltime ====" + allTime );
        }
        catch( IllegalArgumentException e )
        {
        }
        catch( IOException e )
        {
        }
    }

    /**
     * Stops progress updates and clears the playback labels; with stopPlayer a playing clip is
     * stopped as well.
     */
    void resetPlayback( boolean stopPlayer )
    {
        // Set before touching the views so a pending ProgressUpdater run does not overwrite the
        // zeroed labels.
        progressPaused = true;
        if( stopPlayer && player.isPlaying() )
        {
            player.stop();
        }
        paused = false;
        progressSeekBar.setProgress( 0 );
        fileNameView.setText( "----" );// file_name
        positionView.setText( "00:00" );
        totalTimeView.setText( "00:00" );
    }

    /**
     * Reloads fileNames from recordDir and gives both lists a new adapter over it, because the old
     * adapter still holds the previous list. With updateEmptyView the empty hint follows the count.
     */
    void refreshRecordList( boolean updateEmptyView )
    {
        loadRecordings();
        // Uses the context field, so this may only run after onCreate has assigned it.
        adapter = new RecordListAdapter( context, fileNames );
        fileListView.setAdapter( adapter );
        playlistView.setAdapter( adapter );
        if( updateEmptyView )
        {
            emptyView.setVisibility( fileNames.size() == 0 ? View.VISIBLE : View.GONE );
        }
    }

    @Override
    public void onClick( View view )
    {
        // The back, cancel, stop, record, menu, prev, next, pause and skip views were all given
        // this listener in onCreate; ids not handled here do nothing.
        switch ( view.getId() )
        {
            case R.id.button_back:
                Log.e( "ok_edit_bell back main activity", "ok_edit_bell back main activity---------------" );
                closeActivity();
                break;
            case R.id.cancel_button:
                // 提示录音取消
                timer.cancel(); // UI时间计时器取消
                // A non-null recordFile means a recording was started at some point; the partial
                // file is deleted so it does not appear in the list.
                if( recordFile != null )
                {
                    try
                    {
                        // MediaRecorder.stop throws a RuntimeException when it has no valid data,
                        // for example right after start; catching it lets release still run.
                        recorder.stop();
                    }
                    catch( RuntimeException e )
                    {
                        Log.e( "EditBell", "recorder stop failed", e );
                    }
                    recorder.release();
                    recorder = null;
                    File file = new File( recordFile.getAbsolutePath() );
                    if( file.exists() )
                    {
                        file.delete();
                    }
                    Log.e( "Stop＋＋＋＋＋＋＋＋＋＋", "录音取消!!!!~~~~~~~~~~~~~~~~~~~");
                    recordingDone = true;
                    
                }
                Log.e( "Stop＋＋＋＋＋＋＋＋＋＋", "录音取消!!!!~~~~~~~~~~~~~~~~~~~");
                break;
            case R.id.stop_button:
                // Puts the screen back in list mode, then closes the recording.
                Toast.makeText( this, R.string.record_saved, Toast.LENGTH_SHORT ).show();
                Log.e( "Stop＋＋＋＋＋＋＋＋＋＋", "Stop!!!!" );
                recordButton.setVisibility( View.VISIBLE );
                stopButton.setVisibility( View.GONE );
                listPanel.setVisibility( View.VISIBLE );
                recordPanel.setVisibility( View.GONE );
                fileListView.setVisibility( View.VISIBLE );
                playlistView.setVisibility( View.GONE );
                listButton.setVisibility( View.VISIBLE );
                cancelButton.setVisibility( View.GONE );
                backButton.setVisibility( View.VISIBLE );
                timer.cancel(); // UI时间计时器取消
                if( recordFile != null )
                {
                    // If stop throws, the release inside the try is skipped, so the check after
                    // the catch releases it; on success recorder is already null and that check
                    // does nothing. addItem appends the new name without rescanning the folder.
                    try
                    {
                    recorder.stop();
                    recorder.release();
                    recorder = null;
                    adapter.addItem( recordFile.getName() );
                    emptyView.setVisibility( View.GONE );
                    Log.e( "Stop＋＋＋＋＋＋＋＋＋＋", "录音停止了!!!!");
                    }catch (Exception e) {
                        Log.e( "EditBell", "recorder stop failed", e );
                    }
                    if( recorder != null )
                    {
                        recorder.release();
                        recorder = null;
                    }
                    recordingDone = true;
                }
                recordMinutes = 0;
                recordSeconds = 0;
                // Both counters are 0 here, so the text is "0" + "0:" + "0" + "0", that is
                // "00:00".
                timeView.setText( recordMinutes + "0:" + "0"+recordSeconds );
                break;
            case R.id.record_button:
            	if(player!=null||player.isPlaying()){
            	player.stop();
            	}
                recordButton.setVisibility( View.GONE );
                stopButton.setVisibility( View.VISIBLE );
                
                // First tick after one second, then every second.
                RecordTimerTask timerTask = new RecordTimerTask(this);
                timer = new Timer();
                timer.schedule(timerTask, 1000, 1000);
                
                try
                {
                    if( !sdMounted )
                    {
                        Toast.makeText( this, R.string.no_sdcard, Toast.LENGTH_LONG ).show();
                        timer.cancel(); // UI时间计时器取消
                    }
                    else
                    {
                        // The file name is this timestamp plus ".amr", so it changes each second.
                        SimpleDateFormat formatter = new SimpleDateFormat ("yyyy-MM-dd HH：mm：ss");
                        Date curDate = new Date(System.currentTimeMillis()); //获取当前时间
                        System.out.println("当前时间");
                        
                        String month = formatter.format(curDate);
                        String mMinute = month.toString();
        			
        			recordFile = new File( recordDir, mMinute + fileExtension );
        			Log.e( "mMinute1+SUFFIX", "~~~~~~~~~~" + mMinute + fileExtension );   
                        // MediaRecorder requires this order: source, output format, encoder,
                        // output file, then prepare and start; out of order it throws
                        // IllegalStateException.
                        recorder = new MediaRecorder();
                        recorder.setAudioSource( MediaRecorder.AudioSource.MIC );
                        recorder.setOutputFormat( MediaRecorder.OutputFormat.AMR_NB );
                        recorder.setAudioEncoder( MediaRecorder.AudioEncoder.AMR_NB );
                        recorder.setOutputFile( recordFile.getAbsolutePath() );
                        recorder.prepare();
                        recorder.start();
                        recorder.setOnInfoListener(new RecorderInfoListener(this));
                        // Marks the recording as open so onPause and onStop will close it.
                        recordingDone = false;
                    }
                }
                catch( IOException e )
                {
                    e.printStackTrace();
                }

                break;
            case R.id.button_menu:
                // The pause button is hidden when usePause is true.
                if( usePause ) {
                    pauseButton.setVisibility( View.GONE );
                } else {
                    pauseButton.setVisibility( View.VISIBLE );
                }
                MenuPopup menu = new MenuPopup(this);
                menu.showAtLocation( (View) findViewById( R.id.Layout02 ), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0 );
                // menu.cancelButton is this activity's own cancel_button, which MenuPopup looks up
                // in the activity, so this replaces the listener set in onCreate: from now on
                // cancel clicks go to RecordCancelListener instead of onClick. confirmButton is
                // the popup's play_pause button.
                menu.cancelButton.setOnClickListener(new RecordCancelListener(this,menu));
                menu.confirmButton.setOnClickListener(new PlayPauseListener(this,menu));
                break;
            case R.id.prev_button:
                if( fileNames == null || fileNames.size() == 0 )
                {
                    break;
                }
                if( player.isPlaying() && player != null )
                {
                    player.stop();
                }

                // Changing track drops any paused state and shows the pause button only when
                // usePause is true.
                paused = false;
                if( usePause )
                {
                    pauseButton.setVisibility( View.VISIBLE );
                }
                else
                {
                    pauseButton.setVisibility( View.GONE );
                }
                
                // This reduces to movedForward && !skipped, and it turns the 1-based value left by
                // skip back into the playing item's 0-based index. Example with 3 recordings: two
                // skips play items 0 and 1 and leave 2; prev makes it 1, shows "1/3", steps to 0
                // and plays item 0.
                if( ( !skipped || !movedForward ) && movedForward ){
                	currentIndex--;
                }
                movedForward = false;
                skipped = false;
                movedBackward = true;
                
                // At index 0 or below it wraps to the last item: with 3 recordings the label shows
                // "3/3" and item 2 plays.
                if( currentIndex <= 0 )
                {
                    currentIndex = fileNames.size() - 1;
                    indexView.setText( currentIndex + 1 + "/" + adapter.getCount());
                    adapter.setSelectedIndex(currentIndex);
                }
                else
                {
                    // Here currentIndex is the target's 1-based number, so the label is shown
                    // before stepping down to the 0-based index that is played.
                    indexView.setText( currentIndex + "/" + adapter.getCount());
                    currentIndex--;
					Log.e( "getFileName(path).size()----------","getFileName(path).size()============" + adapter.getCount());
                    adapter.setSelectedIndex(currentIndex);
                }
                Log.e( "downdown", "11111＝＝＝＝＝＝" + currentIndex  );
                currentFile = new File( recordDir.getAbsolutePath() + File.separator + fileNames.get( currentIndex ) );
                playCurrent();
                break;

            case R.id.next_button:
                {
                    pauseButton.setVisibility( View.VISIBLE );
                    if( fileNames == null || fileNames.size() == 0 )
                    {
                        pauseButton.setVisibility( View.GONE );
                        break;
                    }
                    if( player.isPlaying() && player != null )
                    {
                        player.stop();
                    }
                    // A paused clip resumes at savedPosition and the track stays the same.
                    if( paused && player != null )
                    {
                        player.start();
                        player.seekTo( savedPosition );
                        paused = false;
                    }
                    else
                    {
                        // Only currentIndex and, on the first press from index 0, the label and
                        // highlighted row change; playCurrent replays whatever currentFile holds.
                        currentIndex++;
                        if( currentIndex == 1 ) // first item
                        {
                            indexView.setText( currentIndex + "/" + adapter.getCount() );
                            adapter.setSelectedIndex(currentIndex-1);
                        }
                        playCurrent();
                    }
                }
                break;

            case R.id.skip_button:
                if( fileNames == null || fileNames.size() == 0 )
                {
                    break;
                }
                if( player.isPlaying() && player != null )
                {
                    player.stop();
                }
                paused = false;
                if( usePause )
                {
                    pauseButton.setVisibility( View.VISIBLE );
                }
                else
                {
                    pauseButton.setVisibility( View.GONE );
                }

                // After a prev, currentIndex is the playing item's 0-based index, so it is moved
                // on one first. Example with 3 recordings after prev wrapped to item 2: it becomes
                // 3, wraps to 0, item 0 plays and the label reads "1/3".
                if(skipped){
                	currentIndex++;
                }else if(movedBackward){
                	currentIndex++;
                }
                skipped = false;
                movedBackward = false;
                movedForward = true;
                if( currentIndex >= fileNames.size() )
                {
                    currentIndex = 0;
                    currentFile = new File( recordDir.getAbsolutePath() + File.separator + fileNames.get( currentIndex ) );
                    adapter.setSelectedIndex(currentIndex);
                    // Leaves currentIndex one past the played item, which is the 1-based number
                    // shown in the label and the starting point of the next skip.
                    currentIndex++;
                }
                else
                {
                    int CurrentIndex = currentIndex;
					Log.e( "getFileName(path).size()~~~~~~~~~~~~~~","getFileName(path).size()~~~~~~~~~~~~~~~" + adapter.getCount());
                    currentFile = new File( recordDir.getAbsolutePath() + File.separator + fileNames.get( currentIndex ) );
                    adapter.setSelectedIndex(currentIndex);
                    currentIndex++;
                }
                indexView.setText( currentIndex + "/" + adapter.getCount());
                playCurrent();
                break;
            case R.id.pause_button:
            	// Acts only on a clip that is playing: it pauses and seeks to savedPosition and
            	// sets paused, or, when paused is already set, starts and seeks back.
            	pauseButton.setVisibility( View.GONE );
                if( player != null && player.isPlaying() )
                {
                    if( !paused )
                    {
                        player.pause();  
                        player.seekTo( savedPosition );
                        paused = true;
                        Log.e( "curretime~~~~~~progress~~~~~", "currentime======currentime=======" + savedPosition );
                        Log.e( "pause＋＋＋＋＋＋＋＋＋＋", "录音暂停播放了!!!!");
                    }
                    else if( paused )
                    {
                        player.start();
                        player.seekTo( savedPosition );
                        paused = false;
                        Log.e( "curretime2~~~~~~2~~~~~", "currentime2======2=======" + savedPosition );
                    }
                }

        }
    }

    @Override
    public void onCreate( Bundle savedInstanceState )
    {
        super.onCreate( savedInstanceState );
        // Must come before setContentView; Android rejects window features requested after the
        // content is set.
        requestWindowFeature( Window.FEATURE_NO_TITLE );
        setContentView( R.layout.edit_bell );
        
        // Assigned before any adapter is built, since adapter construction here and in
        // refreshRecordList reads it.
        context = this;
        
        headerView = findViewById( R.id.layout01 );
        titleView = (TextView) findViewById( R.id.text_title );
        
        getSharedPreferences("com_renlafen_glob",0);
        timeView = (TextView) findViewById( R.id.time_view );

        fileListView = (ListView) findViewById( R.id.file_list_view );
        playlistView = (ListView) findViewById( R.id.playlist_view );
        emptyView = (TextView) findViewById( R.id.empty_view );
        listPanel = findViewById( R.id.list_panel );
        recordPanel = findViewById( R.id.record_panel );

        fileNameView = (TextView) findViewById( R.id.file_name );
        indexView = (TextView) findViewById( R.id.playlist_index );
        progressSeekBar = (SeekBar) findViewById( R.id.progress_seek_bar );
        totalTimeView = (TextView) findViewById( R.id.total_time );
        positionView = (TextView) findViewById( R.id.progress_time );
        volumeSeekBar = (SeekBar) findViewById( R.id.volume_seek_bar );
        audioManager = (AudioManager) getSystemService( AUDIO_SERVICE );
        // The volume bar covers 0 to the music stream's maximum and starts at the current level.
        int maxVolume = audioManager.getStreamMaxVolume( AudioManager.STREAM_MUSIC );
        volumeSeekBar.setMax( maxVolume );
        savedVolume = audioManager.getStreamVolume( AudioManager.STREAM_MUSIC );
        volumeSeekBar.setProgress( savedVolume );
        volumeSeekBar.setOnSeekBarChangeListener(new VolumeSeekListener(this));
        progressSeekBar.setOnSeekBarChangeListener(new PlaybackSeekListener(this));

        recordButton = (ImageView) findViewById( R.id.record_button );
        recordButton.setOnClickListener( this );
        stopButton = (ImageView) findViewById( R.id.stop_button );
        stopButton.setOnClickListener( this );

        listButton = (Button) findViewById( R.id.button_menu );
        listButton.setOnClickListener( this );
        backButton = (Button) findViewById( R.id.button_back );
        backButton.setOnClickListener( this );
        cancelButton = (Button) findViewById( R.id.cancel_button );
        cancelButton.setOnClickListener( this );

        prevButton = (ImageView) findViewById( R.id.prev_button );
        prevButton.setOnClickListener( this );
        nextButton = (ImageView) findViewById( R.id.next_button );
        nextButton.setOnClickListener( this );
        pauseButton = (ImageView) findViewById( R.id.pause_button );
        pauseButton.setOnClickListener( this );
        skipButton = (ImageView) findViewById( R.id.skip_button );
        skipButton.setOnClickListener( this );

        fileList = new ArrayList<String>();
		fileList = listFilePaths(defaultPath);
		Log.e("list------------", "list++++++++++++" + fileList);
      
        // check sdcard
        String disk = Environment.getExternalStorageState();
        // sdMounted must be known before loadRecordings, which returns an empty list without it.
        sdMounted = disk.equals( Environment.MEDIA_MOUNTED );
        if( sdMounted )
        {
            folderPath = Environment.getExternalStorageDirectory().getPath() + "/AlarmRecorder";
            recordDir = new File( folderPath );
            if( !recordDir.exists() )
            {
                recordDir.mkdirs();
            }
        }
        
        // 获取文件列表
        loadRecordings();
        // With no recordings, index is one more than the number of files in defaultPath; when that
        // folder is empty or missing, index is 1 and, currentIndex still being 0, the label reads
        // "0/0".
        if( fileNames == null || fileNames.size() == 0 )
        {
        	int index = listFilePaths(defaultPath).size()+1;
            if( index == 1 )
            {
                fileNameView.setText( "----" );// file_name
                currentIndex--;
                currentIndex++;
                indexView.setText( currentIndex + "/" + (index-1));
            }
            emptyView.setVisibility( View.VISIBLE );
        }
        else
        {
            // A non-empty list implies the SD card was mounted, so recordDir is set; currentIndex
            // is still 0, so the first recording is selected.
            currentFile = new File( recordDir.getAbsolutePath() + File.separator + fileNames.get( currentIndex ) );
            emptyView.setVisibility( View.GONE );
        }

        // list 和 menu用相同适配器
        adapter = new RecordListAdapter(context, fileNames);
        fileListView.setAdapter( adapter );
        adapter.notifyDataSetChanged();
        playlistView.setAdapter( adapter );
        fileListView.setOnItemClickListener( new ItemClickListener(this) );
        fileListView.setOnItemLongClickListener(new ItemLongClickListener(this));
        player.setOnCompletionListener(new PlaybackCompletionListener(this));
    }

    @Override
    public boolean onKeyDown( int keyCode, KeyEvent event )
    {
        // Back leaves through closeActivity for its animation and is consumed so the default
        // handling does not also run.
        if( keyCode == KeyEvent.KEYCODE_BACK )
        {
            closeActivity();
            return true;
        }
        return super.onKeyDown( keyCode, event );
    }

    @Override
    protected void onPause()
    {
        super.onPause();
        // Everything below runs only when playback is not already paused.
        if(paused != true)
  	      {
  	    	  progressPaused = true;
  	    	  // With recordings present, this stops the player, advances currentIndex and restarts
  	    	  // currentFile through playCurrent; the block below then pauses that playback at
  	    	  // savedPosition and sets paused, so the clip is left paused.
  	    	  if( fileNames != null && fileNames.size() != 0 )
              {
                  if( player.isPlaying() && player != null )
                  {
                      player.stop();
                  }
                  if( paused && player != null )
                  {
                      player.start();
                      player.seekTo( savedPosition );
                      paused = false;
                  }
                  else
                  {
                      currentIndex++;
                      if( currentIndex == 1 ) // first item
                      {
                          indexView.setText( currentIndex + "/" + adapter.getCount() );
                          adapter.setSelectedIndex(currentIndex-1);
                      }
                      playCurrent();
                  }
              }
              else
              {
                  pauseButton.setVisibility( View.GONE );
              }
  		  	if( player != null && player.isPlaying() )
            {
                if( !paused )
                {
                    player.pause();  
                    player.seekTo( savedPosition );
                    paused = true;
                }
                else if( paused )
                {
                    player.start();
                    player.seekTo( savedPosition );
                    paused = false;
                }
            }
  		  	// An unfinished recording is closed as stop_button does, so leaving the screen keeps
  		  	// the file and adds it to the list.
  		  	if( recorder != null && !recordingDone )
            {
            	
                recordButton.setVisibility( View.VISIBLE );
                stopButton.setVisibility( View.GONE );
                listPanel.setVisibility( View.VISIBLE );
                recordPanel.setVisibility( View.GONE );
                fileListView.setVisibility( View.VISIBLE );
                playlistView.setVisibility( View.GONE );
                listButton.setVisibility( View.VISIBLE );
                cancelButton.setVisibility( View.GONE );
                backButton.setVisibility( View.VISIBLE );
                timer.cancel(); // UI时间计时器取消
                if( recordFile != null )
                {
                    try
                    {
                    recorder.stop();
                    recorder.release();
                    recorder = null;
                    adapter.addItem( recordFile.getName() );
                    emptyView.setVisibility( View.GONE );
                    }catch (Exception e) {
                    }
                    if( recorder != null )
                    {
                        recorder.release();
                        recorder = null;
                    }
                    recordingDone = true;
                }
                recordMinutes = 0;
                recordSeconds = 0;
                timeView.setText( recordMinutes + "0:" + "0"+recordSeconds );
            }
  		  
  		  // usePause decides whether the player is left paused or fully stopped.
  		  if( usePause ) {
              pauseButton.setVisibility( View.GONE );
              player.pause();
          } else {
              pauseButton.setVisibility( View.VISIBLE );
              player.stop();
          }
          // With no recordings the playback labels are cleared and the index label reads "0/0".
          if( fileNames == null || fileNames.size() == 0 )
          {
              listFilePaths(defaultPath).size();
              
              fileNameView.setText( "----" );// file_name
              positionView.setText( "00:00" );
              totalTimeView.setText( "00:00" );

              currentIndex--;
              indexView.setText( "0/0" );

              emptyView.setVisibility( View.VISIBLE );
          }
          else
          {
              emptyView.setVisibility( View.GONE );
          }
  	      }
  }
    
  @Override
  protected void onResume()
  {
      // Portrait is requested before super.onResume when another orientation is set.
      if( getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT )
      {
          this.setRequestedOrientation( ActivityInfo.SCREEN_ORIENTATION_PORTRAIT );
      }
      super.onResume();
      listFilePaths(defaultPath).size();
      // Same label reset as onPause when there are no recordings.
      if( fileNames == null || fileNames.size() == 0 )
      {
    	  fileNameView.setText( "----" );// file_name
          positionView.setText( "00:00" );
          totalTimeView.setText( "00:00" );

          currentIndex--;
          indexView.setText( "0/0" );
      }

      // When the recorder was already released and set to null, the first call throws and the
      // catch skips the rest, so the name is added only while a recorder is still live.
      if( recordFile != null )
      {
      	try
        {
          recorder.stop();
          recorder.release();
          recorder = null;
          adapter.addItem( recordFile.getName() );
          emptyView.setVisibility( View.GONE );
          Log.e( "Stop＋＋＋＋＋＋＋＋＋＋", "录音停止了!!!!");
        }catch (Exception e) {
        }
          recordingDone = true;
      }
      // A pending alarm ring count is cleared together with the notification with id 1016, and a
      // toast is shown once.
      if(AppState.alarmRingCount > 0)
      {
    	  AppState.alarmRingCount = 0;
    	  CommonUtils.cancelNotification(this, 1016);
    	  Toast.makeText(this, R.string.alarm_ring_finished, Toast.LENGTH_SHORT).show();
      }

      // This only allows updates again; the ProgressUpdater chain restarts only when something
      // posts it, as playCurrent does.
      progressPaused = false;
      
      //针对青春版对应的样式修改
      if(AppState.displayStyle == DisplayStyle.Standard)
      {
      	//普通版的样式更新
      	headerView.setBackgroundColor(getResources().getColor(R.color.title_bar_color_standard)); 
      	    	
      	listButton.setBackgroundDrawable(null);
  		listButton.setTextAppearance(this, R.style.list_header_text);
  		listButton.setTextColor(Color.BLACK);
  		listButton.setTextSize(18);

  		backButton.setBackgroundDrawable(null);
  		backButton.setTextAppearance(this, R.style.list_header_text);
  		backButton.setTextColor(Color.BLACK); 																										
  		backButton.setTextSize(18);

  		cancelButton.setBackgroundDrawable(null);
  		cancelButton.setTextAppearance(this, R.style.list_header_text);
  		cancelButton.setTextColor(Color.BLACK); 																										
  		cancelButton.setTextSize(18);
  		
  		titleView.setTextColor(Color.BLACK);
      }
      else
      {	
      	//青春版对应的样式更新
      	headerView.setBackgroundDrawable(getResources().getDrawable(R.drawable.qingchun_head));
    	    	  
      	listButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.title_button_background));
  		listButton.setTextColor(Color.WHITE);	
  		listButton.setTextSize(15);
  		backButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.title_button_background));
  		backButton.setTextColor(Color.WHITE);
  		backButton.setTextSize(15);
  		cancelButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.save_button_background));
  		cancelButton.setTextColor(Color.WHITE);
  		cancelButton.setTextSize(13);
  		
  		titleView.setTextColor(Color.WHITE);
  		titleView.setTextSize(20);
      }
  }
    
    @Override
    protected void onStop()
    {
        // Restores the volume read in onCreate.
        audioManager.setStreamVolume( AudioManager.STREAM_MUSIC, savedVolume, 0 );
        // Closes a recording that is still open when the activity stops; a stop failure is logged
        // and release still runs.
        if( recorder != null && !recordingDone )
        {
            try
            {
                recorder.stop();
            }
            catch( RuntimeException e )
            {
                Log.e( "EditBell", "recorder stop failed", e );
            }
            recorder.release();
            recorder = null;
        }
        super.onStop();
    }

    @Override
    protected void onDestroy()
    {
        // Pending progress updates are removed before the player is released, so none of them
        // queries a released player.
        progressHandler.removeCallbacks( progressUpdater );
        player.release();
        super.onDestroy();
    }

    /**
     * Set to this activity in onCreate and null before it.
     */
    Context context;
}
