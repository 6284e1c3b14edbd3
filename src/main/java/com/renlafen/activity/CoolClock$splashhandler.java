/*
 * Runs the activity's InitBackGround and discards any exception it throws.
 */
package com.renlafen.activity;

class CoolClock$splashhandler
  implements Runnable
{
  final CoolClock activity;

  CoolClock$splashhandler(CoolClock activity) {
    this.activity = activity;
  }

  public void run()
  {
    try {
      activity.InitBackGround();	
    }
    catch (Exception e){
      // ignored
    }
  }
}
