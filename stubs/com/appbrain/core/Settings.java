// Stand-in for the ad SDK's settings (not in the tree): no server setting is loaded, so every key
// gives its default.
package com.appbrain.core;

final class Settings {
    private Settings() {
    }

    static int getInt(int defaultValue, String key) {
        return defaultValue;
    }
}
