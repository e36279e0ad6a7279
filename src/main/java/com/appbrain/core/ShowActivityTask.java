/*
 * A Runnable that asks the shared InterstitialShower to show for the stored activity, passing 2
 * and an AdShowCallback created with true.
 */
package com.appbrain.core;

import android.app.Activity;

final class ShowActivityTask implements Runnable {

    final Activity activity;

    ShowActivityTask(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        Activity localActivity = this.activity;
        InterstitialShower ads = Ads.instance;
        ads.show(localActivity, 2, new AdShowCallback(localActivity, true));
    }
}
