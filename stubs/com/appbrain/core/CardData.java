// Stand-in for the ad SDK's card data (not in the tree): the BannerData of a card with its action
// text and click listener.
package com.appbrain.core;

import android.view.View;

final class CardData extends BannerData {
    final String actionText;
    final ColorScheme colors;
    final View.OnClickListener clickListener;

    CardData(String text, String actionText, ColorScheme colors, int width, int height, View.OnClickListener clickListener) {
        this.text = text;
        this.actionText = actionText;
        this.colors = colors;
        this.style = colors;
        this.width = width;
        this.height = height;
        this.iconSize = height;
        this.clickListener = clickListener;
    }
}
