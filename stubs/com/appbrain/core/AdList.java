// Stand-in for the ad SDK's ad list (not in the tree): the ads of one AdListResponse.
package com.appbrain.core;

import app.events.AdListResponse;

public final class AdList {
    final AdListResponse response;

    AdList(AdListResponse response) {
        this.response = response;
    }

    boolean isSingleAd() {
        return false;
    }

    int getCount() {
        return this.response.getPackageNameCount();
    }

    AdConfig getAd(int index) {
        return index < getCount() ? new AdConfig(this.response, index) : null;
    }
}
