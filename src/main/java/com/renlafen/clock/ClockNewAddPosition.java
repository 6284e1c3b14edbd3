package com.renlafen.clock;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

/**
 * City search: the typed name is looked up by PlaceLookupRunnable on a worker thread, the found
 * places are listed, and a picked place returns result 1 with "name" and "code".
 */
public class ClockNewAddPosition extends Activity {
	EditText placeInput;
	Button searchButton;
	ProgressDialog progressDialog;
	/**
	 * nameList and codeList are filled by ClockNewAddHandler and read at the same position.
	 */
	List<String> nameList = new ArrayList<String>();
	List<String> codeList = new ArrayList<String>();
	/**
	 * Backed by nameList itself, so names the handler adds show after notifyDataSetChanged.
	 */
	ArrayAdapter<String> resultAdapter;
	Handler lookupHandler = new ClockNewAddHandler(this);

	/**
	 * Disables the search button and shows a cancelable progress dialog until the handler gets
	 * what 2 or 4; cancelling the dialog goes to LookupCancelListener.
	 */
	final void lookupPlace(String place) {
		searchButton.setEnabled(false);
		Thread worker = new Thread(new PlaceLookupRunnable(this, place));
		progressDialog = ProgressDialog.show(this, null, getString(R.string.load_city), true, true,
				new LookupCancelListener(this, worker));
		worker.start();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.clock_new_add_position);
		placeInput = (EditText) findViewById(R.id.edit);
		searchButton = (Button) findViewById(R.id.btnsure);
		searchButton.setOnClickListener(new AddPositionClickListener(this));
		Button cancelButton = (Button) findViewById(R.id.back_position);
		cancelButton.setOnClickListener(new ClockNewAddCancelListener(this));
		ListView resultList = (ListView) findViewById(R.id.lv_new_add_position);
		resultAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, nameList);
		resultList.setAdapter(resultAdapter);
		resultList.setOnItemClickListener(new ClockNewAddItemClickListener(this));
	}
}
