// Stand-in for the ad SDK's ad event listener (not in the tree; not the app class of that name).
package com.appbrain.core;

interface AdEventListener {
    void onAdShown();

    void onAdClicked();

    void onAdClosed();
}
