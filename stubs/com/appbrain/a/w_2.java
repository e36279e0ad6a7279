// Stand-in for the ad SDK's ad list fetch for the cache (not in the tree): the ad server is not
// rebuilt, so it hands no ads to the waiters.
package com.appbrain.a;

import android.os.AsyncTask;

import com.appbrain.core.CacheKey;

final class w_2 extends AsyncTask<Void, Void, Void> {
    final a0_2 cache;
    final CacheKey key;

    w_2(a0_2 cache, CacheKey key) {
        this.cache = cache;
        this.key = key;
    }

    void f(Void... voids) {
        execute(voids);
    }

    @Override
    protected Void doInBackground(Void... voids) {
        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        a0_2.access$1200(this.cache, this.key, null);
    }
}
