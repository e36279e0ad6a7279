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

public final class b2_2 {
    private static b2_2 e;

    int c;
    public final CountDownLatch a = new CountDownLatch(1);
    final ArrayList d = new ArrayList();

    /**
     * volatile so that a() sees a referrer written on another thread.
     */
    volatile a2_2 b;

    private b2_2(final Context context) {
        PrefsManager.getInstance().runWhenIntReady(new y1_2(this, 0, context));
    }

    /**
     * Keeps only the application context, so the singleton holds no activity.
     */
    public static synchronized b2_2 b(Context context) {
        b2_2 fetcher;

        synchronized (b2_2.class) {
            if (e == null) {
                e = new b2_2(context.getApplicationContext());
            }
            fetcher = e;
        }

        return fetcher;
    }

    // Restores the attempt counter and a previously stored referrer.
    static void access$1100(b2_2 fetcher) {
        PrefsStore prefs = PrefsManager.getInstance().getPrefs();
        fetcher.c = prefs.getInt(0, "install_referrer_attempts");
        String referrer = prefs.getString("install_referrer", null);
        // With no stored referrer, b stays null and a() returns null until a fetch succeeds.
        if (referrer != null) {
            fetcher.b = new a2_2(prefs.getInt(0, "referrer_click_timestamp"), prefs.getInt(0, "install_begin_timestamp"), referrer);
        }
    }

    // Stores the referrer delivered by the client and notifies waiting callbacks.
    public static void access$1200(b2_2 fetcher, InstallReferrerClient client) throws RemoteException {
        ReferrerDetails details = client.getInstallReferrer();
        String referrer = details.getInstallReferrer();
        // A null referrer is saved as an empty string, so the stored key still marks it as fetched
        // and is restored on the next start.
        if (referrer == null) {
            referrer = "";
        }
        // The timestamps are narrowed to int, and long values outside the int range wrap.
        fetcher.b = new a2_2((int) details.getReferrerClickTimestampSeconds(), (int) details.getInstallBeginTimestampSeconds(), referrer);
        SharedPreferences.Editor editor = PrefsManager.getInstance().getPrefs().edit();
        editor.putString("install_referrer", referrer);
        editor.putInt("install_begin_timestamp", fetcher.b.c);
        editor.putInt("referrer_click_timestamp", fetcher.b.b);
        PrefsManager.apply(editor);
        ReferrerReceiver.a(referrer);
        // Callbacks are notified while holding d's lock, which code adding to d must also take.
        synchronized (fetcher.d) {
            for (RequestCallback callback : (ArrayList<RequestCallback>) fetcher.d) {
                callback.accept(fetcher.b.a);
            }
        }
    }

    // Counts the attempt and connects to the referrer service.
    static void access$1300(b2_2 fetcher, Context context) {
        // The attempt is counted and saved before connecting, even if building or connecting then
        // throws.
        fetcher.c++;
        SharedPreferences.Editor editor = PrefsManager.getInstance().getPrefs().edit();
        editor.putInt("install_referrer_attempts", fetcher.c);
        PrefsManager.apply(editor);
        try {
            SystemClock.elapsedRealtime();
            InstallReferrerClient client = InstallReferrerClient.newBuilder(context).build();
            client.startConnection(new ReferrerCallback(fetcher, context, client));
        } catch (Throwable t) {
            // Only a missing referrer library is reported as a setup error. Any other failure is
            // logged and the method returns.
            if (!(t instanceof NoClassDefFoundError) && !(t instanceof ClassNotFoundException)) {
                ErrorReports.reportCaught("conn installref", t);
                return;
            }
            d5_2.a().f(d5_2.b(1));
            Log.println(Log.ERROR, "AppBrain",
                    "Couldn't find referrer API dependency. Please check https://bit.ly/2LjzK2N for the correct AppBrain SDK setup.");
        }
    }

    /**
     * Waits up to timeout for latch a, then returns b in every case, null if no referrer is known.
     * An interrupt ends the wait early.
     */
    final a2_2 a(int timeout, TimeUnit timeUnit) {
        try {
            this.a.await((long) timeout, timeUnit);
        } catch (InterruptedException unused) {
        }
        return this.b;
    }
}
