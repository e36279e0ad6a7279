// Stand-in for the ad SDK's ad request descriptor (not in the tree): the indexes and data a banner
// request carries.
package com.appbrain.core;

import api.AdInfo;
import app.api.AdId;

public final class BannerRequestData {
    int styleIndex;
    int colorIndex;
    int animationIndex;
    int stateIndex;
    int rendererIndex = -1;
    AdInfo adInfo;
    AdId placement;
    Object data;
    Object extras;

    int getStyleIndex() {
        return this.styleIndex;
    }

    int getColorIndex() {
        return this.colorIndex;
    }

    int getAnimationIndex() {
        return this.animationIndex;
    }

    int getStateIndex() {
        return this.stateIndex;
    }

    int getRendererIndex() {
        return this.rendererIndex;
    }

    AdInfo getAdInfo() {
        return this.adInfo;
    }

    AdId getPlacement() {
        return this.placement;
    }

    Object getData() {
        return this.data;
    }

    Object getExtras() {
        return this.extras;
    }
}
