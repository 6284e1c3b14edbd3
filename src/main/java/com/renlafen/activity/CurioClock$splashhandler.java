/*
 * Runnable that, when run, calls InitBackGround on the CurioClock passed to its constructor.
 */
package com.renlafen.activity;

class CurioClock$splashhandler
implements Runnable {
    final CurioClock this$0;

    public void run() {
        // Any Exception from InitBackGround is caught and ignored, so run does not throw it.
        try {
            this$0.InitBackGround();
        } catch (Exception exception) {
        }
    }

    CurioClock$splashhandler(CurioClock curioclock) {
        this$0 = curioclock;
    }
}
