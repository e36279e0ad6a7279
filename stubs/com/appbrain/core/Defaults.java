// Stand-in for the ad SDK's defaults (not in the tree): default app id and runtime config.
package com.appbrain.core;

final class Defaults {
    static final int DEFAULT_ID = 0;
    static final Defaults instance = new Defaults();

    Object getRuntimeConfig() {
        return null;
    }
}
