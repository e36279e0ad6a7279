// Stand-in for the ad SDK's banner click (not in the tree): opens the ad url.
package com.appbrain.core;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

final class BannerClickHandler implements View.OnClickListener {
    final AppBannerRenderer renderer;
    final String url;

    BannerClickHandler(AppBannerRenderer renderer, String url) {
        this.renderer = renderer;
        this.url = url;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(this.url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        this.renderer.context.startActivity(intent);
    }
}
