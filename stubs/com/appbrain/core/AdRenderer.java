// Stand-in for the ad SDK's ad renderer base (not in the tree).
package com.appbrain.core;

public abstract class AdRenderer {
    public abstract RenderedAd render(int width, int height);

    static int computeMode(int width, int height) {
        return width <= 0 || height <= 0 ? 3 : 1;
    }
}
