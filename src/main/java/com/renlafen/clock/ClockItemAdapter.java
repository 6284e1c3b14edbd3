/*
 * Adapter for a settings list of up to seven rows. Each row is built by getView, which uses the
 * row position to decide what the row shows, reading from the shared ClockSetValue. Rows 0 and 4
 * show a status text and an icon. Rows 1, 2, 3, 5 and 6 show one of two toggle containers, chosen
 * by a boolean setting. Each toggle container carries its row position as its view id and the row
 * holder as its tag; the hide and show listeners read these back to flip the row and change
 * settings. setItems, setFirstDay and setClockType change state and then call notifyDataSetChanged
 * so the list redraws.
 */
package com.renlafen.clock;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.renlafen.alarmclock.ClockSetValue;

import java.util.Locale;

public final class ClockItemAdapter extends BaseAdapter
{
	Context context;
    
    /**
     * The default locale, captured when the adapter is built. Both toggle listeners compare its
     * country code with "TW".
     */
    Locale locale = Locale.getDefault();
    
    /**
     * The first four of the seven titles. The hide listener passes these to setItems when the week
     * row is turned off, which cuts the list down to positions 0 to 3.
     */
    String[] shortWeekOptions;

    /**
     * Six titles, which make positions 0 to 5 exist. The position 6 row disappears when this array
     * is in use.
     */
    String[] mediumWeekOptions;
    
    /**
     * All seven titles, so the position 6 row is listed too.
     */
    String[] fullWeekOptions;
    
    /**
     * One shared instance for every row. It is attached to the top container, which is the one
     * visible while a row's setting is on, so tapping that container turns the setting off.
     */
    private View.OnClickListener hideListener = new ClockItemHideListener(this);

    /**
     * Attached to each bottom container, which is visible while a row's setting is off, so tapping
     * it turns the setting on.
     */
    private View.OnClickListener showListener = new ClockItemShowListener(this);
    
    /**
     * Shared state: getView reads these flags and numbers, and the two toggle listeners change
     * them in place.
     */
    ClockSetValue settings;
    
    /**
     * The row titles. Their length is the row count, so swapping the array decides which positions
     * exist.
     */
    private String[] items;
    
    public ClockItemAdapter(Context context, String[] ss, ClockSetValue setting)
    {
        this.context = context;
        items = ss;
        settings = setting;

        shortWeekOptions = new String[] {
            context.getString(2131296281), 
            context.getString(2131296282), 
            context.getString(2131296283), 
            context.getString(2131296284)};
        
        mediumWeekOptions = new String[] {
            context.getString(2131296281),
            context.getString(2131296282), 
            context.getString(2131296283), 
            context.getString(2131296284),
            context.getString(2131296285), 
            context.getString(2131296286)}; 
        
        fullWeekOptions = new String[] {
            context.getString(2131296281),
            context.getString(2131296282), 
            context.getString(2131296283), 
            context.getString(2131296284),
            context.getString(2131296285), 
            context.getString(2131296286), 
            context.getString(2131296287)};
    }
    
    /**
     * A negative day leaves settings.firstday unchanged but still redraws. A cancelled dialog uses
     * -1 to refresh the list without picking a day.
     */
    public final void setFirstDay(int day)
	{
		if (day >= 0)
		{
			settings.firstday = day;
		}
		
		notifyDataSetChanged();
	}

	public final void setItems(String[] ss)
	{
		items = ss;
        
		notifyDataSetChanged();
        
		// Called after the notify, so refreshThemeList runs once the adapter already reports the
		// new row count.
		Clock.refreshThemeList();
	}

	public final void setClockType(int type)
	{
		settings.clocktype = type;
        
		notifyDataSetChanged();
	}

	/**
	 * items must not be null, since its length is read directly.
	 */
	public final int getCount()
    {
		return items.length;
	}

	public final Object getItem(int position)
    {
		return items[position];
	}

	public final long getItemId(int position)
    {
		return position;
	}

	public final View getView(int position, View convertView, ViewGroup parent)
     
    {
		// A new row is inflated on every call and convertView is not used, so each row gets its
		// own holder and containers.
		ListHeightHelper holder = new ListHeightHelper(this);

		LayoutInflater inflater = LayoutInflater.from(context);
		View view = inflater.inflate(R.layout.clockviewoptions, null);
        
        holder.titleText = (TextView) view.findViewById(R.id.clockviewoptionstitle);
        holder.statusText = (TextView) view.findViewById(R.id.clockviewoptionsstatus);
        holder.subtitleText = (TextView) view.findViewById(R.id.clockviewoptionstitle1);
        holder.valueText = (TextView) view.findViewById(R.id.clockviewoptionstitle0);
        holder.hintText = (TextView) view.findViewById(R.id.clockviewoptionstitle2);
        holder.iconView = (ImageView) view.findViewById(R.id.menuicon);
        
        holder.bottomContainer = (FrameLayout) view.findViewById(R.id.clockviewlinearlayout);
        holder.bottomContainer.setOnClickListener(showListener);		
        // The row position replaces the container's layout id. The listeners switch on getId; for
        // example, row 3's containers get id 3, so a tap on either runs case 3.
        holder.bottomContainer.setId(position);
        // The holder goes in the tag so a listener can reach both containers of the same row and
        // swap their visibility.
        holder.bottomContainer.setTag(holder);
        
        holder.topContainer = (FrameLayout) view.findViewById(R.id.isclockviewoptions);
        holder.topContainer.setOnClickListener(hideListener);		
        holder.topContainer.setId(position);
        holder.topContainer.setTag(holder);
		
		view.setTag(holder);

		holder.titleText.setText(items[position]);

		if (position == 0)
		{
			// Maps clocktype to a status label: 0 sound, 1 bubbleType, 2 silence, 3 numberType.
			// Any other value, including negatives, shows feceberType.
			if (settings.clocktype == 0)
			{
				holder.statusText.setText(R.string.sound);
			}
			else if (settings.clocktype == 1)
			{
				holder.statusText.setText(R.string.bubbleType);
			}
			else if (settings.clocktype == 2)
			{
				holder.statusText.setText(R.string.silence);
			}
            else if (settings.clocktype == 3)
			{
				holder.statusText.setText(R.string.numberType);
			}
			else
			{
				holder.statusText.setText(R.string.feceberType);
			}
            
			// This row has no toggle, so both containers are hidden and the status text and icon
			// are shown.
			holder.bottomContainer.setVisibility(View.GONE);
			holder.topContainer.setVisibility(View.GONE);
            holder.statusText.setVisibility(View.VISIBLE);
			holder.iconView.setVisibility(View.VISIBLE);
			holder.hintText.setVisibility(View.GONE);
			holder.subtitleText.setVisibility(View.GONE);
			holder.valueText.setVisibility(View.GONE);
		}
		else if (position == 1)
		{
			// When the flag is on, the top container with the hide listener is shown; otherwise
			// the bottom one with the show listener is shown. statusText keeps whatever visibility
			// the layout inflates with.
			if (settings.viewss)
			{
				holder.topContainer.setVisibility(View.VISIBLE);
				holder.bottomContainer.setVisibility(View.GONE);
			}
            else
			{
				holder.topContainer.setVisibility(View.GONE);
				holder.bottomContainer.setVisibility(View.VISIBLE);
			}
			
			holder.iconView.setVisibility(View.GONE);
			holder.subtitleText.setVisibility(View.GONE);
			holder.valueText.setVisibility(View.GONE);
			holder.hintText.setVisibility(View.GONE);
		}
		else if (position == 2) 
		{
			if (settings.quortclork)
			{
				holder.topContainer.setVisibility(View.VISIBLE);
				holder.bottomContainer.setVisibility(View.GONE);
			}
            else
			{
				holder.topContainer.setVisibility(View.GONE);
				holder.bottomContainer.setVisibility(View.VISIBLE);
			}
			
			holder.statusText.setVisibility(View.GONE);
			holder.iconView.setVisibility(View.GONE);
			holder.subtitleText.setVisibility(View.GONE);
			holder.valueText.setVisibility(View.GONE);
			holder.hintText.setVisibility(View.GONE);
		}
        else if (position == 3) 
        {
            if (settings.viewDeak)
            {
            	holder.topContainer.setVisibility(View.VISIBLE);
            	holder.bottomContainer.setVisibility(View.GONE);
            }
            else
            {
            	holder.topContainer.setVisibility(View.GONE);
            	holder.bottomContainer.setVisibility(View.VISIBLE);
            }
            
        	holder.iconView.setVisibility(View.GONE);
        	holder.subtitleText.setVisibility(View.GONE);
        	holder.valueText.setVisibility(View.GONE);
        	holder.hintText.setVisibility(View.GONE);
        }
        else if (position == 4)
        {
            holder.bottomContainer.setVisibility(View.GONE);
            holder.topContainer.setVisibility(View.GONE);
            holder.statusText.setVisibility(View.VISIBLE);
            
            // Only firstday 1 shows mon; 0 and any other value show sun.
            if(settings.firstday == 1)
            {
            	holder.statusText.setText(R.string.mon);
            }
            else
            {
                holder.statusText.setText(R.string.sun);
            }
            holder.iconView.setVisibility(View.VISIBLE);
            
            holder.subtitleText.setVisibility(View.GONE);
        	holder.valueText.setVisibility(View.GONE);
        	holder.hintText.setVisibility(View.GONE);
        }
        else if (position == 5)
        {
            if (settings.viewDate)
            {
            	holder.topContainer.setVisibility(View.VISIBLE);
            	holder.bottomContainer.setVisibility(View.GONE);
            }
            else
            {
            	holder.topContainer.setVisibility(View.GONE);
            	holder.bottomContainer.setVisibility(View.VISIBLE);
            }
            
        	holder.statusText.setVisibility(View.GONE);
        	holder.iconView.setVisibility(View.GONE);
        	holder.subtitleText.setVisibility(View.GONE);
        	holder.valueText.setVisibility(View.GONE);
        	holder.hintText.setVisibility(View.GONE);
        }
        else if (position == 6)
        {
            if (settings.viewRL)
            {
            	holder.topContainer.setVisibility(View.VISIBLE);
            	holder.bottomContainer.setVisibility(View.GONE);
            }
            else
            {
            	holder.topContainer.setVisibility(View.GONE);
            	holder.bottomContainer.setVisibility(View.VISIBLE);
            }
            
        	holder.statusText.setVisibility(View.GONE);
        	holder.iconView.setVisibility(View.GONE);
        	holder.subtitleText.setVisibility(View.GONE);
        	holder.valueText.setVisibility(View.GONE);
        	holder.hintText.setVisibility(View.GONE);
        }
		
		// Positions above 6 get only their title. Their visibility is left as inflated.
		return view;
	}

}
