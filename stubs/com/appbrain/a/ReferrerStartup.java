// Stand-in for the ad SDK's start-up step of the install-referrer fetch (not in the tree):
// restores a stored referrer, then fetches one if none is known, else releases the waiting latch.
package com.appbrain.a;

import android.content.Context;

final class ReferrerStartup implements Runnable {
    private final InstallReferrerFetcher fetcher;
    private final Context context;

    ReferrerStartup(InstallReferrerFetcher fetcher, int kind, Context context) {
        this.fetcher = fetcher;
        this.context = context;
    }

    @Override
    public void run() {
        InstallReferrerFetcher.restore(fetcher);
        if (fetcher.referrerInfo == null)
            InstallReferrerFetcher.connect(fetcher, context);
        else
            fetcher.readyLatch.countDown();
    }
}
