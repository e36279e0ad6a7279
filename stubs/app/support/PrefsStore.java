// Stand-in for the ad SDK's preferences reader (not in the tree): SharedPreferences with the
// default first for ints.
package app.support;

import android.content.SharedPreferences;

public final class PrefsStore {
    private final SharedPreferences prefs;

    PrefsStore(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    public int getInt(int defaultValue, String key) {
        return this.prefs.getInt(key, defaultValue);
    }

    public String getString(String key, String defaultValue) {
        return this.prefs.getString(key, defaultValue);
    }

    public SharedPreferences.Editor edit() {
        return this.prefs.edit();
    }
}
