/*
 * Reads a string preference and falls back to the string resource resId. The resource is looked up
 * on every call, even when the key exists.
 */
package app.model;

import android.content.Context;
import android.content.SharedPreferences;

public final class PreferenceUtils {
    public static String getStringOrDefault(Context context, int resId, SharedPreferences prefs, String key) {
        return prefs.getString(key, context.getResources().getString(resId));
    }
}
