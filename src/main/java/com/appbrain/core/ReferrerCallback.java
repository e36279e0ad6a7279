/*
 * Listener for the install-referrer connection opened by InstallReferrerFetcher. When setup
 * finishes, it stores the referrer if setup succeeded. It then always closes the connection and
 * releases the fetcher's readyLatch.
 */
package com.appbrain.core;

import android.content.Context;

import com.appbrain.a.ErrorReports;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.appbrain.a.InstallReferrerFetcher;

public final class ReferrerCallback implements InstallReferrerStateListener {
    final InstallReferrerClient client;
    final InstallReferrerFetcher owner;

    public ReferrerCallback(InstallReferrerFetcher referrerFetcher, Context context, InstallReferrerClient handle) {
        this.owner = referrerFetcher;
        this.client = handle;
    }

    @Override
    public final void onInstallReferrerSetupFinished(int responseCode) {
        InstallReferrerFetcher referrerFetcher = this.owner;
        InstallReferrerClient handle = this.client;
        // Only an OK response stores the referrer, and a failure while storing is reported rather
        // than rethrown. Developer errors are noted, and other codes are ignored.
        if (responseCode == InstallReferrerClient.InstallReferrerResponse.OK) {
            try {
                InstallReferrerFetcher.storeReferrer(referrerFetcher, handle);
            } catch (Exception e) {
                ErrorReports.reportCaught("handle_referrer_resp", e);
            }
        } else if (responseCode == InstallReferrerClient.InstallReferrerResponse.DEVELOPER_ERROR) {
            ErrorReports.note("developer error");
        }
        // Ending the connection and counting down happen for every response code, so threads
        // waiting on readyLatch are released even when no referrer was read.
        handle.endConnection();
        referrerFetcher.readyLatch.countDown();
    }

    @Override
    public final void onInstallReferrerServiceDisconnected() {
    }
}
