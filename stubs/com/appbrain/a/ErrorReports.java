// Stand-in for the ad SDK's error reporter (not in the tree): logs reports and failed checks.
package com.appbrain.a;

import android.util.Log;

public final class ErrorReports {
    private ErrorReports() {
    }

    public static void report(String message) {
        Log.w("AppBrain", message);
    }

    public static void reportException(String tag, Throwable t) {
        Log.w("AppBrain", tag, t);
    }

    public static void check(String message, boolean condition) {
        if (!condition) {
            report(message);
        }
    }

    public static void note(String message) {
        Log.i("AppBrain", message);
    }

    public static void reportCaught(String tag, Throwable t) {
        reportException(tag, t);
    }
}
