// Stand-in for the ad SDK's start-up step of the install-referrer fetch (not in the tree): restores a
// stored referrer, then fetches one if none is known, else releases the waiting latch.
package com.appbrain.a;

import android.content.Context;

final class y1_2 implements Runnable {
    private final b2_2 fetcher;
    private final Context context;

    y1_2(b2_2 fetcher, int kind, Context context) {
        this.fetcher = fetcher;
        this.context = context;
    }

    @Override
    public void run() {
        b2_2.access$1100(fetcher);
        if (fetcher.b == null)
            b2_2.access$1300(fetcher, context);
        else
            fetcher.a.countDown();
    }
}
