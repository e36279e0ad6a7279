/*
 * Builds a two-part horizontal banner: a wrapping text block on the left and an action button on
 * the right, splitting the width by a configurable weight. createView lays out the row on a
 * gradient background. It then passes the row, the button and a second text view with the same
 * styling to AdLayoutFactory.wrapWithOverlay. applyTextStyle gives both button views the same
 * rounded, stroked background and action text.
 */
package com.appbrain.core;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import drawing.ShapeFactory;
import app.support.AutoSizeTextView;
import util.WebViewHelper;

final class BannerRenderer implements BannerFactory {
    private final float cornerRadiusDp;
    private final float strokeDp;
    private final Typeface typeface;
    private final float weight;

    /**
     * The float arguments are, in order, the button's share of the row width, the corner radius in
     * dp and the stroke width in dp.
     */
    BannerRenderer(Typeface typeface, float f, float f2, float f3) {
        this.typeface = typeface;
        this.weight = f;
        this.cornerRadiusDp = f2;
        this.strokeDp = f3;
    }

    /**
     * The padding argument is in pixels and is applied on all four sides. bannerData must be a
     * CardData, because the action text is styled through that cast; anything else throws
     * ClassCastException.
     */
    private void applyTextStyle(TextView textView, BannerData bannerData, Scaler scaler, int i) {
        BannerStyle bannerStyle = bannerData.style;
        Drawable create = ShapeFactory.create(bannerStyle.fillColor, bannerStyle.strokeColor, bannerStyle.rippleColor, scaler.dpToPx(this.strokeDp), scaler.scaleRadius(this.cornerRadiusDp));
        WebViewHelper.get();
        textView.setBackground(create);
        AdLayoutFactory.styleActionText(textView, (CardData) bannerData);
        textView.setTextSize(scaler.scaleText(13.0f));
        textView.setPadding(i, i, i, i);
    }

    @Override
    public final RelativeLayout createView(Context context, BannerData bannerData) {
        // Every size below is scaled through scaleFor from a 320 by 50 reference, so 4 dp and 8 dp
        // become the small and large spacing at the banner's real size.
        Scaler scaleFor = bannerData.scaleFor(320, 50);
        int dpToPx = scaleFor.dpToPx(4.0f);
        int dpToPx2 = scaleFor.dpToPx(8.0f);
        AutoSizeTextView autoSizeTextView = new AutoSizeTextView(context);
        autoSizeTextView.setMaxLines(2);
        autoSizeTextView.setText(bannerData.text);
        autoSizeTextView.setTypeface(this.typeface);
        autoSizeTextView.setTextSize(scaleFor.scaleText(13.0f));
        BannerStyle bannerStyle = bannerData.style;
        autoSizeTextView.setTextColor(bannerStyle.textColor);
        autoSizeTextView.setGravity(16);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, -1);
        // Text and button start at zero width and split the row by weight. A weight of 0.3 gives
        // the button 30% and the text 70% of the space left after margins.
        layoutParams.weight = 1.0f - this.weight;
        layoutParams.leftMargin = dpToPx2;
        layoutParams.rightMargin = dpToPx2;
        AutoSizeTextView autoSizeTextView2 = new AutoSizeTextView(context);
        TextView textView = new TextView(context);
        applyTextStyle(autoSizeTextView2, bannerData, scaleFor, dpToPx);
        applyTextStyle(textView, bannerData, scaleFor, dpToPx);
        LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(0, -1);
        // The button fills the row height unless the icon size exceeds 70 dp in pixels, in which
        // case its height is capped at 70 dp.
        if (bannerData.iconSize > scaleFor.dpToPx(70.0f)) {
            layoutParams2.height = scaleFor.dpToPx(70.0f);
        }
        layoutParams2.weight = this.weight;
        layoutParams2.rightMargin = dpToPx;
        layoutParams2.gravity = 16;
        GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{bannerStyle.gradientStart, bannerStyle.gradientEnd});
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(0);
        WebViewHelper.get();
        linearLayout.setBackground(gradientDrawable);
        linearLayout.addView(autoSizeTextView, layoutParams);
        linearLayout.addView(autoSizeTextView2, layoutParams2);
        linearLayout.setPadding(0, dpToPx, 0, dpToPx);
        // The plain TextView is never added to the row; it reaches the layout only through
        // wrapWithOverlay, together with the button.
        return AdLayoutFactory.wrapWithOverlay(linearLayout, autoSizeTextView2, textView);
    }
}
