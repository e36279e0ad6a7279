// Stand-in for the ad SDK's preferences reader handed to PrefCache.readValue (not in the tree).
package app.support;

import android.content.SharedPreferences;

public final class PrefReader {
    private final SharedPreferences prefs;

    PrefReader(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    public long getLong(String key, long defaultValue) {
        return this.prefs.getLong(key, defaultValue);
    }

    public int getInt(int defaultValue, String key) {
        return this.prefs.getInt(key, defaultValue);
    }
}
