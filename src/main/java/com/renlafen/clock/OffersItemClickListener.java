/*
 * On any list tap, refreshes the adapter and opens the offers wall dialog. It then starts a thread
 * that, two seconds later, messages the clock's handler so it can query the points balance.
 */
package com.renlafen.clock;

import android.view.View;
import android.widget.AdapterView;

import net.youmi.android.offers.OffersManager;

final class OffersItemClickListener implements AdapterView.OnItemClickListener
{
	Clock clock;
    
    private final SimpleTextAdapter adapter;
    
    OffersItemClickListener(Clock clock, SimpleTextAdapter array)
    {
        this.clock = clock;
       
        adapter = array;
    }


	public final void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
		adapter.notifyDataSetChanged();

		OffersManager.getInstance(clock).showOffersWallDialog(clock, 0, 0);

		// query the points balance again after a short delay
		new Thread(new OffersDelayRunnable(this)).start();
	}
}
