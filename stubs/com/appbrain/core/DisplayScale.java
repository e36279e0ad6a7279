// Stand-in for the ad SDK's display scale (not in the tree): a Scaler.
package com.appbrain.core;

final class DisplayScale extends Scaler {
    DisplayScale(float factor) {
        super(factor);
    }

    int toPixels(float dp) {
        return dpToPx(dp);
    }
}
