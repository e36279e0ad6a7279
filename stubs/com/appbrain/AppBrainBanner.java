// Stand-in for AppBrain's banner view: an empty FrameLayout that keeps the two size codes it is given
// (d is the member's name at the app's call site).
package com.appbrain;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public final class AppBrainBanner extends FrameLayout {
    private int widthSize = 3;
    private int heightSize = 3;

    public AppBrainBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static void d(AppBrainBanner banner, int widthSize, int heightSize) {
        banner.widthSize = widthSize;
        banner.heightSize = heightSize;
    }
}
