// Stand-in for the ad SDK's banner colour scheme (not in the tree): the eight colours of a
// BannerStyle.
package com.appbrain.core;

public final class ColorScheme extends BannerStyle {
    ColorScheme(int gradientStart, int gradientEnd, int textColor, int fillColor, int strokeColor, int actionTextColor, int background, int rippleColor) {
        this.gradientStart = gradientStart;
        this.gradientEnd = gradientEnd;
        this.textColor = textColor;
        this.fillColor = fillColor;
        this.strokeColor = strokeColor;
        this.actionTextColor = actionTextColor;
        this.background = background;
        this.rippleColor = rippleColor;
    }
}
