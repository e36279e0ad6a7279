// Stand-in for the ad SDK's banner texts (not in the tree).
package com.appbrain.core;

import android.view.View;

final class BannerContent {
    final String description;
    final String buttonText;
    final String title;
    final View.OnClickListener clickListener;

    BannerContent(String description, String buttonText, String title, View.OnClickListener clickListener) {
        this.description = description;
        this.buttonText = buttonText;
        this.title = title;
        this.clickListener = clickListener;
    }
}
