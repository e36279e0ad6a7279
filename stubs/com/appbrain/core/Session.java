// Stand-in for the ad SDK's session (not in the tree): no SDK session is started here, so it is
// never active.
package com.appbrain.core;

final class Session {
    private static final Session INSTANCE = new Session();

    static Session getInstance() {
        return INSTANCE;
    }

    boolean isActive() {
        return false;
    }
}
