/*
 * Builds a banner view sized against a 320 by 50 design size. It converts the height and padding
 * to pixels and prepares a plain background, a state-list button background made from a gradient
 * shape, and a highlight overlay. It then passes them all to BannerViews.buildBannerView.
 */
package com.appbrain.core;

import android.content.Context;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.StateListDrawable;
import android.graphics.drawable.shapes.RectShape;
import android.view.View;

import drawing.StateDrawables;

final class BannerViewFactory extends ViewFactory {
    BannerViewFactory() {
        super(false);
    }

    @Override
    public final View createView(Context context, ViewConfig viewConfig) {
        // Height and padding below are given in these design units (50 and 12) and converted to
        // pixels through this scale.
        DisplayScale scale = viewConfig.scaleFor(320, 50);
        BannerStyle style = new BannerStyle();
        int height = scale.toPixels(50.0f);
        int padding = scale.toPixels(12.0f);
        ShapeDrawable background = BannerViews.createBackground(style.background, scale);
        ShapeDrawable gradient = new ShapeDrawable(new RectShape());
        gradient.setShaderFactory(new GradientShaderFactory());
        // The gradient shape becomes the state-dependent button background through StateDrawables.
        StateListDrawable buttonBackground = StateDrawables.createStateList(gradient);
        ShapeDrawable overlay = new ShapeDrawable(new RectShape());
        overlay.setShaderFactory(new HighlightShaderFactory());
        // The 0, false and true literals are options whose meaning is defined by buildBannerView.
        return BannerViews.buildBannerView(context, viewConfig, scale, style, background, buttonBackground, height, padding, 0, false, true, overlay);
    }
}
