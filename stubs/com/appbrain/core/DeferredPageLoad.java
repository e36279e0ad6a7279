// Stand-in for the ad SDK's offerwall deferred load (not in the tree): waits in the background
// until the view is ready, then loads the page.
package com.appbrain.core;

import android.os.AsyncTask;
import android.os.SystemClock;

final class DeferredPageLoad extends AsyncTask<Void, Void, Void> {
    final OfferwallView view;
    final PageLoader loader;

    DeferredPageLoad(OfferwallView view, PageLoader loader) {
        this.view = view;
        this.loader = loader;
    }

    @Override
    protected Void doInBackground(Void... voids) {
        while (!this.view.readiness.isReady()) {
            SystemClock.sleep(50);
        }
        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        this.loader.run();
    }
}
