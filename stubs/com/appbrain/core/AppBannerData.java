// Stand-in for the ad SDK's app banner data (not in the tree): the ViewConfig of one app ad.
package com.appbrain.core;

final class AppBannerData extends ViewConfig {
    final BannerContent content;
    final String imageUrl;
    final BannerStyle style;

    AppBannerData(BannerContent content, String imageUrl, BannerStyle style, int width, int height) {
        this.content = content;
        this.imageUrl = imageUrl;
        this.style = style;
        this.width = width;
        this.height = height;
    }
}
