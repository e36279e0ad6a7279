package com.appbrain.core;

import android.content.Context;

import com.appbrain.a.ErrorReports;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.appbrain.a.InstallReferrerFetcher;

public final class ReferrerCallback implements InstallReferrerStateListener {
    final InstallReferrerClient callback;
    final InstallReferrerFetcher owner;

    public ReferrerCallback(InstallReferrerFetcher referrerFetcher, Context context, InstallReferrerClient handle) {
        this.owner = referrerFetcher;
        this.callback = handle;
    }

    @Override
    public final void onInstallReferrerSetupFinished(int i) {
        InstallReferrerFetcher referrerFetcher = this.owner;
        InstallReferrerClient handle = this.callback;
        // Only code 0 reads the referrer and code 3 only logs. Other codes go straight to cleanup.
        if (i == 0) {
            try {
                InstallReferrerFetcher.storeReferrer(referrerFetcher, handle);
            } catch (Exception e) {
                ErrorReports.reportCaught("handle_referrer_resp", e);
            }
        } else if (i == 3) {
            ErrorReports.note("developer error");
        }
        // The handle is released and the latch counted down for every code, even when reading
        // threw, so waiters on readyLatch are released.
        handle.endConnection();
        referrerFetcher.readyLatch.countDown();
    }

    @Override
    public final void onInstallReferrerServiceDisconnected() {
    }
}
