/*
 * Click handler that works only while no alarm is sounding (clock false) and navigates by view id:
 * id 7 opens TabBar with radioid 0 in its extras, id 8 opens EditAlarmClock with the theme extra
 * set to true, and either way the current activity is finished. Other ids, or any click during an
 * alarm, do nothing.
 */
package com.renlafen.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.renlafen.alarmclock.EditAlarmClock;
import com.renlafen.clock.TabBar;

class BaseCalendar$2 implements View.OnClickListener {
    final BaseCalendar this$0;

    BaseCalendar$2(BaseCalendar calendar) {
        this.this$0 = calendar;
    }

    public void onClick(View view) {
        if (!this.this$0.clock) {
            if (view.getId() == 7) {
                Intent intent = new Intent(this.this$0,
                        TabBar.class);
                Bundle bundle = new Bundle();
                bundle.putInt("radioid", 0);
                intent.putExtras(bundle);
                this.this$0.startActivity(intent);
                this.this$0.finish();
                return;
            }
            if (view.getId() == 8) {
                Intent intent = new Intent(this.this$0,
                        EditAlarmClock.class);
                intent.putExtra("theme", true);
                this.this$0.startActivity(intent);
                this.this$0.finish();
                return;
            }
        }
    }
}
