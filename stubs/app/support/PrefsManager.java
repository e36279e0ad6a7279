// Stand-in for the ad SDK's preferences manager (not in the tree): the SDK preference files of the
// application context.
package app.support;

import android.content.SharedPreferences;

public final class PrefsManager {
    private static final PrefsManager INSTANCE = new PrefsManager();

    private PrefsManager() {
    }

    public static PrefsManager getInstance() {
        return INSTANCE;
    }

    public void runWhenIntReady(Runnable runnable) {
        runnable.run();
    }

    public SharedPreferences getSdkPrefs() {
        return AppContext.get().getSharedPreferences("ab_sdk_pref", 0);
    }

    public PrefsStore getPrefs() {
        return new PrefsStore(AppContext.get().getSharedPreferences("ab_pref_int", 0));
    }

    public static void applyEditor(SharedPreferences.Editor editor) {
        editor.apply();
    }

    public static void apply(SharedPreferences.Editor editor) {
        editor.apply();
    }
}
