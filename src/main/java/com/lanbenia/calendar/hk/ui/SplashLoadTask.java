/*
 * Does splash startup work off the UI thread: it applies theme colors, initializes calendar data,
 * refreshes widgets and updates badge counters. If native ads are enabled, it starts an ad load on
 * the UI thread and polls NativeAdHelper.adLoaded once a second. When the wait ends, it opens
 * MainCategory with the splash's eventDate and finishes the splash.
 */
package com.lanbenia.calendar.hk.ui;

import android.content.Intent;
import android.os.AsyncTask;

final class SplashLoadTask extends AsyncTask<Void, Void, Void> {

    final Splash splash;

    SplashLoadTask(Splash splash) {
        this.splash = splash;
    }

    @Override
    protected final void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected final Void doInBackground(Void... voids) {
        Splash splashActivity = splash;
        General.applyThemeColors(splashActivity);
        General.initCalendarData(splashActivity);
        General.refreshWidgets(splashActivity);
        General.updateBadgeCounters("");
        if (General.useNativeAds) {
            // The load is posted with runOnUiThread because doInBackground runs on a worker
            // thread.
            splashActivity.runOnUiThread(() -> NativeAdHelper.loadNativeAd(splashActivity));
        }
        // The flag is checked before each one-second sleep, so a retryCount of 3 allows up to
        // three waits. Because this is a do-while loop, a retryCount of 0 or less still sleeps
        // once. The loop runs even with ads disabled unless adLoaded is already true, and an
        // interruption ends it early.
        int attempts = 0;
        try {
            do {
                if (NativeAdHelper.adLoaded) {
                    return null;
                }
                Thread.sleep(1000L);
                attempts++;
            } while (attempts < splashActivity.retryCount);
        } catch (Exception ignored) {
        }
        return null;
    }

    @Override
    protected final void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);
        Splash splashActivity = splash;
        Intent mainIntent = new Intent(splashActivity, MainCategory.class);
        String eventDate = splashActivity.eventDate;
        // The event date is passed on under this extra key, and is passed even when it is null.
        mainIntent.putExtra("NOTIFY_INTENT_DATA_EVENT_DATE", eventDate);
        splashActivity.startActivity(mainIntent);
        splashActivity.finish();
    }
}
