// Stand-in for the ad SDK's ad scale (not in the tree): a Scaler.
package com.appbrain.core;

public final class AdScale extends Scaler {
    AdScale(float factor) {
        super(factor);
    }
}
