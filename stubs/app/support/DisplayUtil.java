// Stand-in for the ad SDK's display helper (not in the tree): dp to pixels with the system display
// density.
package app.support;

import android.content.res.Resources;

public final class DisplayUtil {
    private DisplayUtil() {
    }

    public static float dpToPx(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }

    public static int dpToPixelSize(float dp) {
        return Math.round(dpToPx(dp));
    }
}
