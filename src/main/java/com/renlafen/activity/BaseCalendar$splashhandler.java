/*
 * When run, this Runnable has the owning BaseCalendar draw its background into layBackground, and
 * it discards any exception so that a failure does not reach the caller of run.
 */
package com.renlafen.activity;

class BaseCalendar$splashhandler implements Runnable {
    final BaseCalendar baseCalendar;

    BaseCalendar$splashhandler(BaseCalendar basecalendar1) {
        super();
        baseCalendar = basecalendar1;
    }

    public void run() {
        try {
            baseCalendar.InitBackGround(baseCalendar.layBackground);
        } catch (Exception e) {
        }
    }
}
