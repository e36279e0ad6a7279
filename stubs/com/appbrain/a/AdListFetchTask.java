// Stand-in for the ad SDK's ad list fetch for the cache (not in the tree): the ad server is not
// rebuilt, so it hands no ads to the waiters.
package com.appbrain.a;

import android.os.AsyncTask;

import com.appbrain.core.CacheKey;

final class AdListFetchTask extends AsyncTask<Void, Void, Void> {
    final AdListCache cache;
    final CacheKey key;

    AdListFetchTask(AdListCache cache, CacheKey key) {
        this.cache = cache;
        this.key = key;
    }

    void start(Void... voids) {
        execute(voids);
    }

    @Override
    protected Void doInBackground(Void... voids) {
        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        AdListCache.deliver(this.cache, this.key, null);
    }
}
