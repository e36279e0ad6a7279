// Stand-in for the ad SDK's app settings (not in the tree): remote config (defaults only) and the
// SDK preferences.
package util;

import app.support.AppContext;

public final class AppSettings {
    private static final AppSettings INSTANCE = new AppSettings();

    public static AppSettings get() {
        return INSTANCE;
    }

    public RemoteConfig getRemoteConfig() {
        return new RemoteConfig();
    }

    public Preferences getPreferences() {
        return new Preferences(AppContext.get().getSharedPreferences("ab_settings", 0));
    }

    public static final class RemoteConfig {
        public String getString(String key, String defaultValue) {
            return defaultValue;
        }
    }
}
