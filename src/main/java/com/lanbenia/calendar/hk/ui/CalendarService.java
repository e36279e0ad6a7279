/*
 * Service whose every start registers the time receiver through General; START_STICKY asks the
 * system to recreate it after it is killed, and binding is refused because onBind returns null.
 */
package com.lanbenia.calendar.hk.ui;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Started by Splash: keeps the time receiver registered while the app runs.
 */
public class CalendarService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        General.registerTimeReceiver(this);
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
