// Stand-in for the ad SDK's remote config (not in the tree): no server config is loaded, so every
// key gives its default.
package com.appbrain.core;

final class RemoteConfig {
    private RemoteConfig() {
    }

    static void load() {
    }

    static void refresh() {
    }

    static int getInt(int defaultValue, String key) {
        return defaultValue;
    }
}
