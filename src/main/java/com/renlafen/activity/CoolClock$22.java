/*
 * Callback for an information lookup: a null list shows a short toast from a string resource.
 * Otherwise the last item's title and detail are passed through wrapFont into the activity's AQI
 * and PM25 fields.
 */
package com.renlafen.activity;

import android.util.Log;
import android.widget.Toast;

import com.renlafen.service.InfoCallback;
import com.renlafen.service.InfoItem;

import java.util.List;

class CoolClock$22
  implements InfoCallback
{
  final CoolClock clock;

  CoolClock$22(CoolClock paramCoolClock)
  {
    this.clock = paramCoolClock;
  }
  
  public void onInfo(List<InfoItem> paramList)
  {
    if (paramList == null)
    {
      Toast.makeText(this.clock, 2131296549, Toast.LENGTH_SHORT).show();
    }
    else
    {
      InfoItem localInfoItem = paramList.get(-1 + paramList.size());
      this.clock.AQI = this.clock.wrapFont(localInfoItem.title);
      this.clock.PM25 = this.clock.wrapFont(localInfoItem.detail);
      Log.e("1111", "pm2.5======" + this.clock.PM25 + localInfoItem.detail);
    }
  }
}
