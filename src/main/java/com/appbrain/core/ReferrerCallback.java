package com.appbrain.core;

import android.content.Context;

import com.facebook.imagepipeline.producers.b3_2;

import referrer.Handle;
import referrer.ResultListener;

final class ReferrerCallback implements ResultListener {
    final Handle callback;
    final ReferrerFetcher owner;

    ReferrerCallback(ReferrerFetcher referrerFetcher, Context context, Handle handle) {
        this.owner = referrerFetcher;
        this.callback = handle;
    }

    @Override
    public final void onResult(int i) {
        ReferrerFetcher referrerFetcher = this.owner;
        Handle handle = this.callback;
        // Only code 0 reads the referrer and code 3 only logs. Other codes go straight to cleanup.
        if (i == 0) {
            try {
                ReferrerFetcher.access$1200(referrerFetcher, handle);
            } catch (Exception e) {
                b3_2.g("handle_referrer_resp", e);
            }
        } else if (i == 3) {
            b3_2.f("developer error");
        }
        // The handle is released and the latch counted down for every code, even when reading
        // threw, so waiters on readyLatch are released.
        handle.release();
        referrerFetcher.readyLatch.countDown();
    }
}
