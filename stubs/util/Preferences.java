// Stand-in for the ad SDK's preferences (not in the tree): a SharedPreferences file.
package util;

import android.content.SharedPreferences;

public final class Preferences {
    private final SharedPreferences prefs;

    Preferences(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    public long getLong(String key, long defaultValue) {
        return this.prefs.getLong(key, defaultValue);
    }

    public SharedPreferences.Editor edit() {
        return this.prefs.edit();
    }
}
