/*
 * Runnable that sends the given MessageHandler a run of what=1 messages, with arg1 rising from 1
 * to just below half the screen height and then stepping back 10 values, pausing about 3 ms after
 * each.
 */
package com.renlafen.activity;

import android.os.Message;

class CoolClock$21
  implements Runnable
{
  final CoolClock clock;
  private final CoolClock.MessageHandler messageHandler;

  CoolClock$21(CoolClock paramCoolClock, CoolClock.MessageHandler paramMessageHandler)
  {
    this.clock = paramCoolClock;
    this.messageHandler = paramMessageHandler;
  }
  
  public void run()
  {
    // Example: a screen height of 1280 gives i = 640, so arg1 runs 1..639 and then 640 down to
    // 631.
    int i = this.clock.screenHeight / 2;
    for (int j = 1; j < i; j++)
    {
      Message localMessage = Message.obtain();
      localMessage.what = 1;
      localMessage.arg1 = j;
      this.messageHandler.sendMessage(localMessage);
      // wait needs this object's monitor, hence the synchronized block; it serves only as a short
      // pause between messages.
      synchronized (this)
      {
        try
        {
          wait(3L);
        }
        catch (InterruptedException localInterruptedException)
        {
          localInterruptedException.printStackTrace();
        }
      }
    }
    for (int k = 0; k < 10; k++)
    {
      Message localMessage = Message.obtain();
      localMessage.what = 1;
      localMessage.arg1 = (i - k);
      this.messageHandler.sendMessage(localMessage);
      synchronized (this)
      {
        try
        {
          wait(3L);
        }
        catch (InterruptedException localInterruptedException)
        {
          localInterruptedException.printStackTrace();
        }
      }
    }
  }
}
