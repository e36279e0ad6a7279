// Stand-in for the ad SDK's banner view helpers (not in the tree): background shape and a view
// holding the banner.
package com.appbrain.core;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RectShape;
import android.view.View;
import android.widget.FrameLayout;

final class BannerViews {
    private BannerViews() {
    }

    static ShapeDrawable createBackground(int color, DisplayScale scale) {
        ShapeDrawable drawable = new ShapeDrawable(new RectShape());
        drawable.getPaint().setColor(color);
        return drawable;
    }

    static View buildBannerView(Context context, ViewConfig config, DisplayScale scale, BannerStyle style, Drawable background, Drawable buttonBackground, int height, int padding, int margin, boolean small, boolean bold, Drawable overlay) {
        FrameLayout view = new FrameLayout(context);
        view.setBackground(background);
        view.setForeground(overlay);
        view.setMinimumHeight(height);
        view.setPadding(padding, 0, padding, 0);
        return view;
    }
}
