// Stand-in for Google Mobile Ads' MediaContent: the media of a native ad, with or without video.
package com.google.android.gms.ads;

public interface MediaContent {
    boolean hasVideoContent();

    VideoController getVideoController();
}
