// Stand-in for the ad SDK's view config (not in the tree): size and style of a banner view.
package com.appbrain.core;

class ViewConfig {
    int width;
    int height;

    DisplayScale scaleFor(int baseWidth, int baseHeight) {
        return new DisplayScale(Math.max(0.1f, Math.min((float) this.width / baseWidth, (float) this.height / baseHeight)));
    }
}
