// Stand-in for the ad SDK's banner factory (not in the tree): a CardStyle drawn from BannerData.
package com.appbrain.core;

import android.content.Context;
import android.widget.RelativeLayout;

interface BannerFactory extends CardStyle {
    RelativeLayout createView(Context context, BannerData data);

    @Override
    default RelativeLayout build(Context context, CardData data) {
        return createView(context, data);
    }
}
