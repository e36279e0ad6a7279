/*
 * Static helpers for main-thread work. post and postDelayed each build a fresh handler on the main
 * looper, forContext builds one on a context's main looper, and findActivity walks wrapper
 * contexts to the activity inside them.
 */
package app.support;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Handler;
import android.os.Looper;

/**
 * Runs work on the main thread. The ad SDK copy also posts delayed work, asks for a handler on a
 * context's looper and looks up the activity behind a context.
 */
public final class ThreadUtil {
    private ThreadUtil() {
    }

    public static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    public static void postDelayed(Runnable runnable, long delayMillis) {
        new Handler(Looper.getMainLooper()).postDelayed(runnable, delayMillis);
    }

    public static Handler forContext(Context context) {
        return new Handler(context.getMainLooper());
    }

    public static Activity findActivity(Context context) {
        // Unwraps ContextWrapper layers until an Activity appears. A base context that is not a
        // wrapper ends the loop with null, which is also what an application context leads to.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
