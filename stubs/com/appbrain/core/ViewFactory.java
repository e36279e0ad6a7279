// Stand-in for the ad SDK's banner view factory (not in the tree).
package com.appbrain.core;

import android.content.Context;
import android.view.View;

abstract class ViewFactory {
    private final boolean styles;

    ViewFactory(boolean styles) {
        this.styles = styles;
    }

    abstract View createView(Context context, ViewConfig config);

    boolean hasStyles() {
        return this.styles;
    }
}
