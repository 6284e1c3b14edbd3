/*
 * Self-rescheduling task that, every 100 ms while progressPaused is false and a player exists,
 * copies the player's position and duration into EditBell's seek bar and position label. Once
 * progressPaused is set the chain ends; playCurrent restarts it by posting again.
 */
package com.renlafen.editbell;

final class ProgressUpdater implements Runnable
{
    @Override
    public final void run()
    {
        if ( !bell.progressPaused )
        {
            if ( bell.player != null )
            {
                int position = bell.player.getCurrentPosition();
                bell.positionView.setText( EditBell.formatDuration( position ) );
                int duration = bell.player.getDuration();
                bell.progressSeekBar.setMax( duration );
                bell.progressSeekBar.setProgress( position );
                bell.progressHandler.postDelayed( bell.progressUpdater, 100 );
            }
        }
    }

    private EditBell bell;

    ProgressUpdater(EditBell bell)
    {
        this.bell = bell;
    }
};
