/*
 * Handles the delayed message sent after the offers wall. Only while AppState.paperFullShown is
 * set, it queries the points balance. A balance of 100 or more clears both the "youmi" preference
 * and the flag. A lower balance shows a dialog with the current balance and how many points are
 * still needed.
 */
package com.renlafen.clock;

import android.app.AlertDialog;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.widget.TextView;

import com.renlafen.common.AppState;

import net.youmi.android.offers.PointsManager;

final class PointsHandler extends Handler
{
    private Clock clock;
    
    PointsHandler(Clock clock)
    {
        this.clock = clock;
    }
    
	public final void handleMessage(Message msg)
	{
		// While the flag is false, messages are ignored without any query.
		if (AppState.paperFullShown)
		{
			int currentPoints = PointsManager.getInstance(clock).queryPoints();
			if (currentPoints >= 100)
			{
				// Clearing the flag means later messages skip the query altogether.
				clock.prefs.edit().putBoolean("youmi", false).commit();
				AppState.paperFullShown = false;
			}
			// This test is the exact opposite of the one above, so only one of the two branches
			// runs.
			if (currentPoints < 100)
			{
				TextView tView = new TextView(clock);
				tView.setPadding(10, 20, 10, 10);
				tView.setText(clock.getString(R.string.dialogtitle));
				tView.setGravity(Gravity.CENTER);
				tView.setTextSize(22);
				tView.setTextColor(Color.WHITE);
				tView.setMovementMethod(ScrollingMovementMethod.getInstance());
				tView.setEllipsize(TextUtils.TruncateAt.END);
				
				TextView t = new TextView(clock);
				// For example, 70 points gives a message with 70 followed by 30 still needed.
				String text = clock.getString(R.string.dialogmessage) + 
                    currentPoints + " " + clock.getString(R.string.dialogmessage1) + 
						(100 - currentPoints);
				t.setText(text);
				t.setGravity(Gravity.CENTER);
				t.setTextSize(18);
				t.setTextColor(Color.WHITE);
				t.setPadding(0, 10, 0, 10);
				
				new AlertDialog.Builder(clock).
					setCustomTitle(tView).setView(t).setPositiveButton(R.string.commandtext, 
                        new PointsDialogClickListener(this)).create().show();
				// The superclass handler is only called in the dialog branch.
				super.handleMessage(msg);
			}
		}
	}
}
