/*
 * Click handler that does nothing while coclock is set. Otherwise the add button opens TabBar with
 * radioid 0, the settings button opens EditAlarmClock with "theme" true, and the activity finishes
 * after any click, including on other views.
 */
package com.renlafen.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.renlafen.alarmclock.EditAlarmClock;
import com.renlafen.clock.TabBar;

class CoolClock$3
  implements View.OnClickListener
{
  final CoolClock clock;

  CoolClock$3(CoolClock paramCoolClock)
  {
    this.clock = paramCoolClock;
  }
  
  public void onClick(View paramView)
  {
    if (!this.clock.coclock) {
      if (paramView.getId() == R.id.coolClockAdd)
      {

          Intent intent = new Intent(this.clock, TabBar.class);
          Bundle bundle = new Bundle();
          bundle.putInt("radioid", 0);
          intent.putExtras(bundle);
          this.clock.startActivity(intent);

      }
      else if (paramView.getId() == R.id.coolClockSetting)
      {
        Intent localIntent2 = new Intent(this.clock, EditAlarmClock.class);
        localIntent2.putExtra("theme", true);
        this.clock.startActivity(localIntent2);
        // Logs the add button's current width and has no other effect.
        Log.e("", "" + this.clock.coolClockAdd.getWidth());
      }
      this.clock.finish();
    }
  }
}
