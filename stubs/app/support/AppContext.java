// Stand-in for the ad SDK's holder of the application context (not in the tree); set by whoever starts the SDK.
package app.support;

import android.content.Context;

public final class AppContext {
    private static Context context;

    private AppContext() {
    }

    public static void set(Context appContext) {
        context = appContext.getApplicationContext();
    }

    public static Context get() {
        return context;
    }
}
