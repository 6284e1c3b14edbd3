/*
 * Timer task that lowers maxcur by one each run and, while it stays positive, raises the music
 * stream (3) by one step without UI flags.
 */
package com.renlafen.activity;

import java.util.TimerTask;

class CoolClock$6
  extends TimerTask
{
  final CoolClock clock;

  CoolClock$6(CoolClock paramCoolClock)
  {
    this.clock = paramCoolClock;
  }
  
  public void run()
  {
    this.clock.maxcur = (-1 + this.clock.maxcur);
    
    if (clock.maxcur > 0 && clock.amManager != null) {
    	clock.amManager.adjustStreamVolume(3, 1, 0);
    }
      
  }
}
