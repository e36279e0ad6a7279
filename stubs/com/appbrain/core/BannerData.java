// Stand-in for the ad SDK's banner data (not in the tree): style, text and size that a
// BannerFactory draws.
package com.appbrain.core;

class BannerData {
    BannerStyle style;
    String text;
    int iconSize;
    int width;
    int height;

    Scaler scaleFor(int baseWidth, int baseHeight) {
        return new Scaler(Math.max(0.1f, Math.min((float) this.width / baseWidth, (float) this.height / baseHeight)));
    }
}
