/*
 * Obtains the install referrer from the install referrer client and keeps it in preferences. The
 * constructor hands a ReferrerStartup to the preference manager's runWhenIntReady, so startup
 * waits for the preference store. restore loads the attempt count and any saved referrer. connect
 * counts an attempt and opens a client connection. storeReferrer saves the result and passes the
 * referrer string to each registered callback. awaitReferrer lets another thread block on
 * readyLatch for a bounded time and then read whatever referrerInfo holds.
 */
package com.appbrain.a;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.RemoteException;
import android.os.SystemClock;
import android.util.Log;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.ReferrerDetails;
import app.support.PrefsManager;
import app.support.PrefsStore;
import app.support.RequestCallback;

import com.appbrain.ReferrerReceiver;
import com.appbrain.core.ReferrerCallback;

import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public final class InstallReferrerFetcher {
    private static InstallReferrerFetcher instance;

    /**
     * Number of connection attempts, read from and saved to install_referrer_attempts.
     */
    int attempts;
    /**
     * Has a count of 1, so a single countDown releases every current and later awaitReferrer call.
     */
    public final CountDownLatch readyLatch = new CountDownLatch(1);
    /**
     * Callbacks that receive the referrer string, guarded by the list's own monitor.
     */
    final ArrayList callbacks = new ArrayList();

    /**
     * volatile so that awaitReferrer() sees a referrer written on another thread.
     */
    volatile ReferrerInfo referrerInfo;

    private InstallReferrerFetcher(final Context context) {
        // The context is already the application context, because getInstance passes only that.
        PrefsManager.getInstance().runWhenIntReady(new ReferrerStartup(this, 0, context));
    }

    /**
     * Keeps only the application context, so the singleton holds no activity.
     */
    public static synchronized InstallReferrerFetcher getInstance(Context context) {
        InstallReferrerFetcher fetcher;

        synchronized (InstallReferrerFetcher.class) {
            if (instance == null) {
                instance = new InstallReferrerFetcher(context.getApplicationContext());
            }
            fetcher = instance;
        }

        return fetcher;
    }

    // Restores the attempt counter and a previously stored referrer.
    static void restore(InstallReferrerFetcher fetcher) {
        PrefsStore prefs = PrefsManager.getInstance().getPrefs();
        fetcher.attempts = prefs.getInt(0, "install_referrer_attempts");
        String referrer = prefs.getString("install_referrer", null);
        // With no stored referrer, referrerInfo stays null and awaitReferrer() returns null until a
        // fetch succeeds.
        if (referrer != null) {
            fetcher.referrerInfo = new ReferrerInfo(prefs.getInt(0, "referrer_click_timestamp"), prefs.getInt(0, "install_begin_timestamp"), referrer);
        }
    }

    // Stores the referrer delivered by the client and notifies waiting callbacks.
    public static void storeReferrer(InstallReferrerFetcher fetcher, InstallReferrerClient client) throws RemoteException {
        // A failed service call throws RemoteException, which propagates to the caller before
        // anything is stored.
        ReferrerDetails details = client.getInstallReferrer();
        String referrer = details.getInstallReferrer();
        // A null referrer is saved as an empty string, so the stored key still marks it as fetched
        // and is restored on the next start.
        if (referrer == null) {
            referrer = "";
        }
        // The timestamps are narrowed to int, and long values outside the int range wrap.
        fetcher.referrerInfo = new ReferrerInfo((int) details.getReferrerClickTimestampSeconds(), (int) details.getInstallBeginTimestampSeconds(), referrer);
        // referrerInfo is set before the preferences are written, so a thread in awaitReferrer can
        // read it as soon as it wakes.
        SharedPreferences.Editor editor = PrefsManager.getInstance().getPrefs().edit();
        editor.putString("install_referrer", referrer);
        editor.putInt("install_begin_timestamp", fetcher.referrerInfo.installBeginTimestamp);
        editor.putInt("referrer_click_timestamp", fetcher.referrerInfo.clickTimestamp);
        PrefsManager.apply(editor);
        ReferrerReceiver.a(referrer);
        // Callbacks are notified while holding the callbacks list's lock, which code adding to it
        // must also take.
        synchronized (fetcher.callbacks) {
            for (RequestCallback callback : (ArrayList<RequestCallback>) fetcher.callbacks) {
                callback.accept(fetcher.referrerInfo.referrer);
            }
        }
    }

    // Counts the attempt and connects to the referrer service.
    static void connect(InstallReferrerFetcher fetcher, Context context) {
        // The attempt is counted and saved before connecting, even if building or connecting then
        // throws.
        fetcher.attempts++;
        SharedPreferences.Editor editor = PrefsManager.getInstance().getPrefs().edit();
        editor.putInt("install_referrer_attempts", fetcher.attempts);
        PrefsManager.apply(editor);
        try {
            SystemClock.elapsedRealtime();
            InstallReferrerClient client = InstallReferrerClient.newBuilder(context).build();
            // Connection results arrive asynchronously in ReferrerCallback, which holds this
            // fetcher, the context and the client.
            client.startConnection(new ReferrerCallback(fetcher, context, client));
        } catch (Throwable t) {
            // Only a missing referrer library is reported as a setup error. Any other failure is
            // logged and the method returns.
            if (!(t instanceof NoClassDefFoundError) && !(t instanceof ClassNotFoundException)) {
                ErrorReports.reportCaught("conn installref", t);
                return;
            }
            // A missing dependency is both recorded in the install event queue with event code 1
            // and logged as an error.
            InstallEventQueue.getInstance().addEvent(InstallEventQueue.eventCode(1));
            Log.println(Log.ERROR, "AppBrain",
                    "Couldn't find referrer API dependency. Please check https://bit.ly/2LjzK2N for the correct AppBrain SDK setup.");
        }
    }

    /**
     * Waits up to timeout for readyLatch, then returns referrerInfo in every case, null if no
     * referrer is known.
     * An interrupt ends the wait early.
     */
    final ReferrerInfo awaitReferrer(int timeout, TimeUnit timeUnit) {
        try {
            // The boolean result of await is ignored, so a timeout and a release look the same to
            // the caller.
            this.readyLatch.await((long) timeout, timeUnit);
        } catch (InterruptedException unused) {
        }
        return this.referrerInfo;
    }
}
