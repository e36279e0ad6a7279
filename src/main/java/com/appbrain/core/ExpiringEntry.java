package com.appbrain.core;

import android.os.SystemClock;

public final class ExpiringEntry {
    public final AdList ad;
    public final long expiresAt;

    public ExpiringEntry(AdList adList) {
        this.ad = adList;
        // Empty results expire after 2 minutes, filled ones after 7 minutes.
        long j = adList == null ? 120000L : 420000L;
        // elapsedRealtime keeps counting through wall-clock changes, so expiry is unaffected by
        // them.
        this.expiresAt = SystemClock.elapsedRealtime() + j;
    }
}
