// Stand-in for Google Mobile Ads' VideoController: holds the video lifecycle callbacks of a native ad's media.
package com.google.android.gms.ads;

public final class VideoController {
    /**
     * The callbacks are stored but never invoked in this stub, since no video ever plays.
     */
    private VideoLifecycleCallbacks callbacks;

    public void setVideoLifecycleCallbacks(VideoLifecycleCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    public abstract static class VideoLifecycleCallbacks {
        public void onVideoEnd() {
        }
    }
}
