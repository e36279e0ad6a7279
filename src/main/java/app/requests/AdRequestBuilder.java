/*
 * Collects ad request options in mutable fields, then freezes them into an AdRequest. The setters
 * overwrite single fields and return nothing, so calls cannot be chained. build() hands this
 * builder to the AdRequest constructor, which reads each field through the static peek accessors.
 * The builder can be reused: every build() call makes a new, independent snapshot of the current
 * values.
 */
package app.requests;

import app.video.VideoOptions;

public final class AdRequestBuilder {
    /**
     * Defaults apply to any option that is never set: booleans start false, retryCount and
     * adChoicesPlacement start at 0, and orientation and mediaAspectRatio start at 1.
     */
    private boolean requestMultipleImages = false;
    private int retryCount = 0;
    private boolean customClickGestures = false;
    private int orientation = 1;
    /**
     * Stays null unless setVideoOptions is called.
     */
    private VideoOptions videoOptions;
    private boolean startMuted = false;
    private boolean returnUrlsOnly = false;
    private int adChoicesPlacement = 0;
    private int mediaAspectRatio = 1;

    /**
     * The peek accessors are static and package-private so that only classes in this package, such
     * as AdRequest, can read the builder's private state.
     */
    static int peekOrientation(AdRequestBuilder adRequestBuilder) {
        return adRequestBuilder.orientation;
    }

    static int peekAdChoicesPlacement(AdRequestBuilder adRequestBuilder) {
        return adRequestBuilder.adChoicesPlacement;
    }

    static int peekRetryCount(AdRequestBuilder adRequestBuilder) {
        return adRequestBuilder.retryCount;
    }

    static VideoOptions peekVideoOptions(AdRequestBuilder adRequestBuilder) {
        return adRequestBuilder.videoOptions;
    }

    static boolean peekReturnUrlsOnly(AdRequestBuilder adRequestBuilder) {
        return adRequestBuilder.returnUrlsOnly;
    }

    static boolean peekCustomClickGestures(AdRequestBuilder adRequestBuilder) {
        return adRequestBuilder.customClickGestures;
    }

    static boolean peekRequestMultipleImages(AdRequestBuilder adRequestBuilder) {
        return adRequestBuilder.requestMultipleImages;
    }

    static boolean peekStartMuted(AdRequestBuilder adRequestBuilder) {
        return adRequestBuilder.startMuted;
    }

    static int peekMediaAspectRatio(AdRequestBuilder adRequestBuilder) {
        return adRequestBuilder.mediaAspectRatio;
    }

    public final AdRequest build() {
        return new AdRequest(this);
    }

    /**
     * Sets the placement and the urls-only flag together, so the two AdChoices settings always
     * change in one call.
     */
    public final void setAdChoicesOptions(int placement, boolean urlsOnly) {
        this.returnUrlsOnly = urlsOnly;
        this.adChoicesPlacement = placement;
    }

    /**
     * None of the int setters check their range, so any value passes through unchanged to the
     * built request.
     */
    public final void setOrientation(int orientation) {
        this.orientation = orientation;
    }

    public final void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }

    public final void setStartMuted(boolean startMuted) {
        this.startMuted = startMuted;
    }

    public final void setCustomClickGestures(boolean customClickGestures) {
        this.customClickGestures = customClickGestures;
    }

    public final void setRequestMultipleImages(boolean requestMultipleImages) {
        this.requestMultipleImages = requestMultipleImages;
    }

    public final void setVideoOptions(VideoOptions videoOptions) {
        this.videoOptions = videoOptions;
    }

    public final void setMediaAspectRatio(int mediaAspectRatio) {
        this.mediaAspectRatio = mediaAspectRatio;
    }
}
