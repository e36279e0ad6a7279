/*
 * Describes the host an ad is rendered into: its context, height and style id, whether it is
 * attached, loaded and ready, plus sizing, adding child views and posting work.
 */
package com.appbrain.core;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public interface AdContainer {
    Context getContext();

    int getHeight();

    int getStyleId();

    boolean isAttached();

    boolean isLoaded();

    boolean isReady();

    void setSize(int width, int height);

    void addView(View view, FrameLayout.LayoutParams params);

    void post(Runnable runnable);
}
