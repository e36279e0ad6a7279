// Stand-in for the ad SDK's holder of the application context (not in the tree). Nothing starts the
// SDK here, so it holds none.
package app.support;

import android.content.Context;

public final class AppContext {
    private AppContext() {
    }

    public static Context get() {
        return null;
    }
}
