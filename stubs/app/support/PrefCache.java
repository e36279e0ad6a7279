// Stand-in for the ad SDK's cached value kept in preferences (not in the tree): holds the stored value and refetches after its lifetime.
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

    public final void refresh() {
        if (System.currentTimeMillis() - prefs().getLong("time", 0L) < this.lifetimeMillis) {
            return;
        }
        fetch(new RequestCallback() {
            @Override
            public void accept(Object value) {
                SharedPreferences.Editor editor = prefs().edit();
                writeValue(editor, value);
                editor.putLong("time", System.currentTimeMillis());
                editor.apply();
            }
        });
    }
}
