/*
 * Caches ad lists per CacheKey, which is built from setting, dialogId and str, behind one shared
 * instance. load answers from a cached ExpiringEntry while it has not expired. Otherwise it queues
 * the callback in waiting and starts at most one AdListFetchTask per key. deliver is the way back:
 * it calls every queued callback with the fetched list.
 */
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
 * Cache keyed by setting, dialogId and str. Map entries holds the cached entries; map waiting
 * holds the callbacks waiting on a fetch that is in progress.
 */
public final class AdListCache {
    public static final int e = 0;
    private static AdListCache instance;
    final HashMap entries = new HashMap();
    String c;
    /**
     * Maps a CacheKey to its list of RequestCallbacks. A key stays here from the first waiting
     * request until deliver removes it.
     */
    final HashMap waiting = new HashMap();

    /**
     * Lazy singleton without locking. The maps are plain HashMaps, so all access must stay on one
     * thread.
     */
    public static AdListCache getInstance() {
        if (instance == null) {
            instance = new AdListCache();
        }
        return instance;
    }

    // Hands the fetched result to every callback waiting for this key.
    static void deliver(AdListCache cache, CacheKey key, AdList result) {
        // Expects key to have pending callbacks. Removing the list here means the next request for
        // this key starts a new fetch.
        for (RequestCallback callback : (List<RequestCallback>) cache.waiting.remove(key)) {
            callback.accept(result);
        }
    }

    public final void load(Source setting, Integer dialogId, String str, RequestCallback requestCallback) {
        // CacheKey equality decides which requests share an entry and a fetch.
        CacheKey key = new CacheKey(setting, dialogId, str);
        ExpiringEntry entry = (ExpiringEntry) this.entries.get(key);
        // An entry is used only while its expiresAt is later than the current time; otherwise a
        // fetch is started or joined.
        if (entry == null || entry.expiresAt <= SystemClock.elapsedRealtime()) {
            // Read before the put below, so it tells whether a fetch for this key was already
            // running.
            boolean containsKey = this.waiting.containsKey(key);
            List list = (List) this.waiting.get(key);
            if (list == null) {
                list = new ArrayList();
                this.waiting.put(key, list);
            }
            list.add(requestCallback);
            // Only the first waiter for a key starts a fetch. Later waiters just join its list.
            if (!containsKey) {
                SystemClock.elapsedRealtime();
                // The fetch runs as a task that holds this cache and the key.
                new AdListFetchTask(this, key).start(new Void[0]);
                return;
            }
            return;
        }
        // Cache hit: the callback runs at once on the caller's thread with the cached ad.
        requestCallback.accept(entry.ad);
    }
}
