/*
 * When forceCheck is set, refreshes remote config, reads the ping interval, and compares it with
 * the last ping time kept in SDK preferences to decide whether to ping. In every case it then
 * starts CoreUtils with the thread helper for the app context.
 */
package com.appbrain.core;

import android.content.Context;
import android.content.SharedPreferences;

import app.support.PrefsManager;
import app.support.ThreadUtil;

final class PingCheckTask implements Runnable {
    final boolean forceCheck;
    final Context appContext;
    final SdkManager owner;

    PingCheckTask(SdkManager owner, boolean forceCheck, Context appContext) {
        this.owner = owner;
        this.forceCheck = forceCheck;
        this.appContext = appContext;
    }

    @Override
    public final void run() {
        // Pings at most once per configured interval; a stored time in the future is reset
        if (this.forceCheck) {
            int appId = Defaults.DEFAULT_ID;
            // Refreshed first, so the interval below comes from current remote config.
            RemoteConfig.refresh();
            int intervalSeconds = 86400;
            String configEntryName = "ping_interval";
            if (this.owner.isTestMode()) {
                intervalSeconds = 30;
                configEntryName = "test_ping_interval";
            }
            // The remote value overrides the default of 86400 seconds, or 30 seconds under a
            // different key in test mode.
            intervalSeconds = RemoteConfig.getInt(intervalSeconds, configEntryName);
            long currentTime = System.currentTimeMillis();
            long lastPingTime = PrefsManager.getInstance().getSdkPrefs().getLong("last_check_ping", 0L);
            SharedPreferences.Editor editor;
            if (lastPingTime > currentTime) {
                editor = PrefsManager.getInstance().getSdkPrefs().edit();
                // This run does not ping after the reset; the stored 0 makes the next run ping.
                editor.putLong("last_check_ping", 0L);
                PrefsManager.applyEditor(editor);
            } else if (lastPingTime < currentTime - (((long) intervalSeconds) * 1000)) {
                // The interval is widened to long before multiplying, so large values do not
                // overflow int: 86400 s gives 86,400,000 ms, and a last ping 90,000,000 ms ago
                // leads here.
                PingSender.getInstance().sendPing();
                editor = PrefsManager.getInstance().getSdkPrefs().edit();
                editor.putLong("last_check_ping", currentTime);
                PrefsManager.applyEditor(editor);
            }
        }
        CoreUtils.start(ThreadUtil.forContext(this.appContext));
    }
}
