// Stand-in for AndroidX RenderScript support (androidx.renderscript ships with the build tools, not on
// Maven, and Robolectric runs no RenderScript): a context object that the stand-in scripts need.
package androidx.renderscript;

import android.content.Context;

public class RenderScript {
    public static RenderScript create(Context context) {
        // No RenderScript context is created, so destroy has nothing to release.
        return new RenderScript();
    }

    public void destroy() {
    }
}
