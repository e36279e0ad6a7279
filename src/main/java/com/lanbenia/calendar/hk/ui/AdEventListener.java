/*
 * Video lifecycle callbacks for native ad media; the end-of-video event is ignored.
 */
package com.lanbenia.calendar.hk.ui;

final class AdEventListener extends com.google.android.gms.ads.VideoController.VideoLifecycleCallbacks {
    @Override
    public final void onVideoEnd() {
        // Nothing to do.
    }

}
