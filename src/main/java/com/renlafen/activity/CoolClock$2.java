/*
 * Click handler that opens TabBar with "radioid" 0 in its extras, then finishes this activity so
 * it does not stay behind TabBar.
 */
package com.renlafen.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.renlafen.clock.TabBar;

class CoolClock$2
  implements View.OnClickListener
{
  final CoolClock clock;

  CoolClock$2(CoolClock paramCoolClock)
  {
    this.clock = paramCoolClock;
  }
  
  public void onClick(View paramView)
  {
    Intent intent = new Intent(this.clock, TabBar.class);
    Bundle bundle = new Bundle();
    bundle.putInt("radioid", 0);
    intent.putExtras(bundle);
    clock.startActivity(intent);
    clock.finish();
  }
}
