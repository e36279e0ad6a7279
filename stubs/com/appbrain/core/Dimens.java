// Stand-in for the ad SDK's dimensions (not in the tree): dp and sp for a scale factor.
package com.appbrain.core;

import app.support.DisplayUtil;

final class Dimens {
    final float factor;

    Dimens(float factor) {
        this.factor = factor;
    }

    int toPx(int dp) {
        return DisplayUtil.dpToPixelSize(dp * this.factor);
    }

    float toSp(int sp) {
        return sp * this.factor;
    }
}
