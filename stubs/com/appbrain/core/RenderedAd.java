// Stand-in for the ad SDK's rendered ad (not in the tree): the view and its click url.
package com.appbrain.core;

import android.view.View;

public final class RenderedAd {
    final View view;
    final String url;

    RenderedAd(View view, String url) {
        this.view = view;
        this.url = url;
    }
}
