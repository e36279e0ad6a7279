// Stand-in for the ad SDK's ping sender (not in the tree): the ad server is not rebuilt, so a ping
// sends nothing.
package com.appbrain.core;

final class PingSender {
    private static final PingSender INSTANCE = new PingSender();

    static PingSender getInstance() {
        return INSTANCE;
    }

    void sendPing() {
    }
}
