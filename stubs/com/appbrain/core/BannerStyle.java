// Stand-in for the ad SDK's banner colours (not in the tree).
package com.appbrain.core;

class BannerStyle {
    int background = 0xFFFFFFFF;
    int gradientStart;
    int gradientEnd;
    int textColor;
    int fillColor;
    int strokeColor;
    int actionTextColor;
    int rippleColor;
}
