// Stand-in for the ad SDK's native ad texts (not in the tree).
package com.appbrain.core;

import android.view.View;

final class NativeAdData {
    String iconUrl;
    String title;
    String description;
    View.OnClickListener clickListener;
}
