/*
 * Background loop that posts a new CoolClock$7$1 tick to the UI thread about once a second, for as
 * long as runFlag stays true.
 */
package com.renlafen.activity;

class CoolClock$7 implements Runnable
{
  final CoolClock activity;

  CoolClock$7(CoolClock activity) {
    this.activity = activity;
  }

  public void run()
  {
    while (this.activity.runFlag) {
      this.activity.runOnUiThread(new CoolClock$7$1(this));
      try {
        Thread.sleep(1000L);
      } catch (InterruptedException e) {
        e.printStackTrace();
      }
    }
  }
}
