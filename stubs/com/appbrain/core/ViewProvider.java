// Stand-in for the ad SDK's ad view provider (not in the tree): gives the size type of a width and
// height.
package com.appbrain.core;

public abstract class ViewProvider {
    public abstract RenderedAd createView(int width, int height);

    final int getSizeType(int width, int height) {
        return width <= 0 || height <= 0 ? 3 : 1;
    }
}
