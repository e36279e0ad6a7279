// Stand-in for the ad SDK's error reporter (not in the tree, and not Fresco: the copy calls it
// under this name). Logs reports and failed checks.
package com.facebook.imagepipeline.producers;

import android.util.Log;

public final class b3_2 {
    private b3_2() {
    }

    public static void c(String message) {
        Log.w("AppBrain", message);
    }

    public static void d(String tag, Throwable t) {
        Log.w("AppBrain", tag, t);
    }

    public static void e(String message, boolean condition) {
        if (!condition) {
            c(message);
        }
    }

    public static void f(String message) {
        Log.i("AppBrain", message);
    }

    public static void g(String tag, Throwable t) {
        d(tag, t);
    }
}
