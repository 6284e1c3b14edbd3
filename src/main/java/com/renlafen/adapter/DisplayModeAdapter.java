/*
 * Supplies option rows built from a string array and a selected index, each an inflated layout
 * with a title, subtitle, icon and divider. getView reuses recycled rows through a
 * DisplayModeHolder stored in the view's tag, so the child lookups run once per inflated view. Row
 * 0 shows a subtitle picked from the selected index, row 2 is drawn as a divider row, and
 * setSelectedIndex redraws the list so row 0 follows a new choice.
 */
package com.renlafen.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

public final class DisplayModeAdapter
  extends BaseAdapter
{
  private String[] items;
  /**
   * Picks row 0's subtitle: only 0 to 5 map to a string, and any other value leaves the subtitle
   * empty.
   */
  private int selectedIndex;
  private Context context;

  public DisplayModeAdapter(Context paramContext, String[] paramArrayOfString, int paramInt)
  {
    this.context = paramContext;
    this.items = paramArrayOfString;
    this.selectedIndex = paramInt;
  }

  /**
   * notifyDataSetChanged makes the list call getView again, which is how row 0's subtitle picks up
   * the new index.
   */
  public final void setSelectedIndex(int paramInt)
  {
    this.selectedIndex = paramInt;
    notifyDataSetChanged();
  }

  public final int getCount()
  {
    return this.items.length;
  }

  public final Object getItem(int paramInt)
  {
    return this.items[paramInt];
  }

  public final long getItemId(int paramInt)
  {
    return paramInt;
  }

  public final View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
  {
	DisplayModeHolder localViewHolder;
    if (paramView == null)
    {
      localViewHolder = new DisplayModeHolder(this);
      // Inflating with a null parent means the layout's root layout parameters are not applied.
      paramView = LayoutInflater.from(this.context).inflate(2130903141, null);
      localViewHolder.title = ((TextView)paramView.findViewById(2131427675));
      localViewHolder.subtitle = ((TextView)paramView.findViewById(2131427681));
      localViewHolder.icon = ((ImageView)paramView.findViewById(2131427682));
      localViewHolder.divider = paramView.findViewById(2131427629);
      paramView.setTag(localViewHolder);
    }
    else
    {
      localViewHolder = (DisplayModeHolder)paramView.getTag();
    }
    localViewHolder.title.setText(this.items[paramInt]);
    // Only rows 0 and 2 change visibility; any other row keeps whatever the reused view last had
    // and only gets its title.
    if (paramInt == 0)
    {
      String localObject = "";
      switch (this.selectedIndex)
      {
      case 0:
    	  localObject = this.context.getString(2131296381);
          break;
      case 1:
    	  localObject = this.context.getString(2131296378);
          break;
      case 2:
    	  localObject = this.context.getString(2131296380);
          break;
      case 3:
    	  localObject = this.context.getString(2131296384);
          break;
      case 4:
    	  localObject = this.context.getString(2131296385);
          break;
      case 5:
    	  localObject = this.context.getString(2131296386);
          break;
      default:
          break;
      }
      localViewHolder.subtitle.setText(localObject);
      // Row 0 does not set the subtitle's visibility.
      localViewHolder.icon.setVisibility(View.VISIBLE);
      localViewHolder.divider.setVisibility(View.GONE);
    }
    else if (paramInt == 2)
    {
      localViewHolder.subtitle.setVisibility(View.GONE);
      localViewHolder.icon.setVisibility(View.GONE);
      localViewHolder.divider.setVisibility(View.VISIBLE);
    }
    return paramView;
  }
}
