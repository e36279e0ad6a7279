// Stand-in for the ad SDK's single banner factory (not in the tree): renders nothing for a single
// ad.
package com.appbrain.core;

import android.content.Context;

final class SingleBannerFactory {
    private SingleBannerFactory() {
    }

    static AdRenderer create(Context context, BannerRequestData request, AdList ads) {
        return null;
    }
}
