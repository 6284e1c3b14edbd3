/*
 * Runs on a worker thread. It waits two seconds, then sends an empty message with what set to 0 to
 * the clock's handler, so handling runs on that handler's thread.
 */
package com.renlafen.clock;

final class OffersDelayRunnable implements Runnable
{
    private OffersItemClickListener parent;
    
    OffersDelayRunnable(OffersItemClickListener listener)
    {
        parent = listener;
    }
    
    public final void run()
	{
		try
		{
			Thread.sleep(2000);
		}
		catch (InterruptedException e)
		{
			// An interrupt only prints the trace; the message is still sent.
			e.printStackTrace();
		}

		parent.clock.handler.sendEmptyMessage(0);
	}
}
