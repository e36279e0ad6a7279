// Stand-in for the ad SDK's cached value kept in preferences (not in the tree): reads the stored
// value; the subclass fetches and writes it.
package app.support;

import android.content.SharedPreferences;

public abstract class PrefCache {
    private final String name;
    private final long lifetimeMillis;

    protected PrefCache(String name, long lifetimeMillis) {
        this.name = name;
        this.lifetimeMillis = lifetimeMillis;
    }

    protected abstract void fetch(RequestCallback callback);

    protected abstract void writeValue(SharedPreferences.Editor editor, Object value);

    protected abstract Object readValue(PrefReader reader);

    private SharedPreferences prefs() {
        return AppContext.get().getSharedPreferences(this.name, 0);
    }

    public final Object getValue() {
        return readValue(new PrefReader(prefs()));
    }
}
