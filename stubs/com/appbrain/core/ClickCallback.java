// Stand-in for the ad SDK's card click (not in the tree): remembers the click code.
package com.appbrain.core;

import android.view.View;

import api.AdInfo;

final class ClickCallback implements View.OnClickListener {
    final AdViewBuilder builder;
    final AdInfo adInfo;
    final int code;

    ClickCallback(AdViewBuilder builder, AdInfo adInfo, int code) {
        this.builder = builder;
        this.adInfo = adInfo;
        this.code = code;
    }

    @Override
    public void onClick(View view) {
    }
}
