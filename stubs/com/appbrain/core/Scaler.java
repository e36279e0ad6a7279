// Stand-in for the ad SDK's banner scaler (not in the tree): dp and text sizes times a factor.
package com.appbrain.core;

import app.support.DisplayUtil;

class Scaler {
    final float factor;

    Scaler(float factor) {
        this.factor = factor;
    }

    int dpToPx(float dp) {
        return DisplayUtil.dpToPixelSize(dp * this.factor);
    }

    float scaleRadius(float dp) {
        return DisplayUtil.dpToPx(dp * this.factor);
    }

    float scaleText(float sp) {
        return sp * this.factor;
    }
}
