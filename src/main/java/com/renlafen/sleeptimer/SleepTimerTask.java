/*
 * A Timer tick that passes a CountdownTask to SleepTimer.runOnUiThread, because a java.util.Timer
 * calls run() on its own background thread.
 */
package com.renlafen.sleeptimer;

import java.util.TimerTask;

final class SleepTimerTask extends TimerTask
{
    SleepTimer timer;

    SleepTimerTask(final SleepTimer timer)
    {
        super();
        this.timer = timer;
    }

    @Override
    public final void run()
    {
        this.timer.runOnUiThread(new CountdownTask(this));
    }
}
