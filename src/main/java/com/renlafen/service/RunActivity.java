/*
 * Started service that, on a start command, launches an ActivityTimeChecker thread unless running
 * is already true, and can post a notification that opens StartActivity. onDestroy clears running.
 * BootReceiver starts or stops this service depending on the device's country.
 */
package com.renlafen.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.renlafen.activity.StartActivity;

public class RunActivity extends Service
{

    public String appKey = "YOUR_APP_KEY";
    boolean running = false;
    long startTime = 0;
    long stopTime = 0;
    long elapsedTime = 0;
    long lastSendTime = 0;
    long activityTime = 0;
    long currentTime = 0;

    /**
     * Posts under the fixed id 2014, so each call replaces the previous notification rather than
     * adding another; it plays the default sound and is removed when tapped.
     */
    public final void showNotification()
    {
        String notiTitle=getApplicationContext().getString(2131296256);
        String notiContent=getApplicationContext().getString(2131296595);


        NotificationCompat.Builder mBuilder =
                new NotificationCompat.Builder(getApplicationContext())
                .setSmallIcon(2130837591)
        .setContentTitle(notiTitle)
        .setDefaults(Notification.DEFAULT_SOUND)
        .setAutoCancel(true)
        .setContentText(notiContent);
        // The MAIN action with the LAUNCHER category opens StartActivity as the launcher icon
        // would.
        Intent launcherIntent = new Intent(getApplicationContext(), StartActivity.class);
        launcherIntent.setAction(Intent.ACTION_MAIN);
        launcherIntent.addCategory(Intent.CATEGORY_LAUNCHER);

        PendingIntent contentIntent = PendingIntent.getActivity (getApplicationContext(), 0, launcherIntent, 0);
        mBuilder.setContentIntent (contentIntent);
        NotificationManager mNotificationManager =
                (NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
        mNotificationManager.notify(2014, mBuilder.getNotification());
    }

    @Override
    public IBinder onBind(Intent intent)
    {
        // Returning null means the service can only be started, not bound.
        return null;
    }

    @Override
    public void onCreate()
    {
        super.onCreate();
        Log.d("RunActivityService", "onCreate() executed");

    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        running = false;
        Log.d("RunActivityService", "onDestroy() executed");
    }



    @Override
    public int onStartCommand(Intent intent, int flags, int startId)
    {

        // When running is already true, no further checker thread is started.
        if (running)
        {
            return super.onStartCommand(intent, flags, startId);
        }

        // start activity checker
        Thread thread = new Thread(new ActivityTimeChecker(this));
        thread.start();


        return super.onStartCommand(intent, flags, startId);
    }


}
