package com.appbrain.a;

import android.os.SystemClock;

import app.support.RequestCallback;

import com.appbrain.core.AdList;
import com.appbrain.core.CacheKey;
import com.appbrain.core.ExpiringEntry;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import proto.Source;

/**
 * Cache keyed by setting, dialogId and str. Map a holds the cached entries; map b holds the
 * callbacks waiting on a fetch that is in progress.
 */
public final class a0_2 {
    public static final int e = 0;
    private static a0_2 d;
    final HashMap a = new HashMap();
    String c;
    final HashMap b = new HashMap();

    /**
     * Lazy singleton without locking. The maps are plain HashMaps, so all access must stay on one
     * thread.
     */
    public static a0_2 a() {
        if (d == null) {
            d = new a0_2();
        }
        return d;
    }

    // Hands the fetched result to every callback waiting for this key.
    static void access$1200(a0_2 cache, CacheKey key, AdList result) {
        // Expects key to have pending callbacks. Removing the list here means the next request for
        // this key starts a new fetch.
        for (RequestCallback callback : (List<RequestCallback>) cache.b.remove(key)) {
            callback.accept(result);
        }
    }

    public final void e(Source setting, Integer dialogId, String str, RequestCallback requestCallback) {
        CacheKey key = new CacheKey(setting, dialogId, str);
        ExpiringEntry entry = (ExpiringEntry) this.a.get(key);
        // An entry is used only while its expiry b is later than the current time; otherwise a
        // fetch is started or joined.
        if (entry == null || entry.expiresAt <= SystemClock.elapsedRealtime()) {
            boolean containsKey = this.b.containsKey(key);
            List list = (List) this.b.get(key);
            if (list == null) {
                list = new ArrayList();
                this.b.put(key, list);
            }
            list.add(requestCallback);
            // Only the first waiter for a key starts a fetch. Later waiters just join its list.
            if (!containsKey) {
                SystemClock.elapsedRealtime();
                new w_2(this, key).f(new Void[0]);
                return;
            }
            return;
        }
        requestCallback.accept(entry.ad);
    }
}
