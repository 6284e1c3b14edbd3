/*
 * Recorder info listener with an empty constructor and callback, so recorder info events change
 * nothing.
 */
package com.renlafen.editbell;

import android.media.MediaRecorder;

final class RecorderInfoListener implements MediaRecorder.OnInfoListener
{
    RecorderInfoListener(EditBell bell)
    {
    }

    @Override
    public final void onInfo(MediaRecorder mr, int what, int extra)
    {
    }
}
