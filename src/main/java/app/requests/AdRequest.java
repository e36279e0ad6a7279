/*
 * Holds an immutable set of ad request options. Its package-private constructor copies every
 * setting from an AdRequestBuilder through that builder's static peek methods, so instances are
 * made through AdRequestBuilder.build(). Changing the builder afterwards does not alter a request
 * that was already built. The getters only return the stored fields.
 */
package app.requests;

import app.video.VideoOptions;

public final class AdRequest {
    private final int adChoicesPlacement;
    private final boolean customClickGestures;
    private final boolean requestMultipleImages;
    private final int mediaAspectRatio;
    private final int orientation;
    private final int retryCount;
    private final boolean returnUrlsOnly;
    private final boolean startMuted;
    /**
     * Null when the builder never received video options. The reference is shared with the
     * builder, not copied, so this request and later requests from the same builder point to the
     * same VideoOptions object.
     */
    private final VideoOptions videoOptions;

    /**
     * Each field is read once here, so the request keeps the builder's state at the moment build()
     * ran.
     */
    AdRequest(AdRequestBuilder adRequestBuilder) {
        this.requestMultipleImages = AdRequestBuilder.peekRequestMultipleImages(adRequestBuilder);
        this.retryCount = AdRequestBuilder.peekRetryCount(adRequestBuilder);
        this.customClickGestures = AdRequestBuilder.peekCustomClickGestures(adRequestBuilder);
        this.orientation = AdRequestBuilder.peekOrientation(adRequestBuilder);
        this.videoOptions = AdRequestBuilder.peekVideoOptions(adRequestBuilder);
        this.startMuted = AdRequestBuilder.peekStartMuted(adRequestBuilder);
        this.returnUrlsOnly = AdRequestBuilder.peekReturnUrlsOnly(adRequestBuilder);
        this.adChoicesPlacement = AdRequestBuilder.peekAdChoicesPlacement(adRequestBuilder);
        this.mediaAspectRatio = AdRequestBuilder.peekMediaAspectRatio(adRequestBuilder);
    }

    public final int getOrientation() {
        return this.orientation;
    }

    public final int getRetryCount() {
        return this.retryCount;
    }

    public final VideoOptions getVideoOptions() {
        return this.videoOptions;
    }

    public final boolean getCustomClickGestures() {
        return this.customClickGestures;
    }

    public final boolean getRequestMultipleImages() {
        return this.requestMultipleImages;
    }

    public final int getAdChoicesPlacement() {
        return this.adChoicesPlacement;
    }

    public final boolean getReturnUrlsOnly() {
        return this.returnUrlsOnly;
    }

    public final boolean getStartMuted() {
        return this.startMuted;
    }

    public final int getMediaAspectRatio() {
        return this.mediaAspectRatio;
    }
}
