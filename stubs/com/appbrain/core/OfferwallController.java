// Stand-in for the ad SDK's offerwall JavaScript bridge (not in the tree): the ad service is not
// rebuilt, so it offers no calls.
package com.appbrain.core;

final class OfferwallController {
    final ViewHost host;
    boolean tracking;

    OfferwallController(ViewHost host, boolean tracking, ControllerCallback callback, Object settings) {
        this.host = host;
        this.tracking = tracking;
    }

    void setNoTracking() {
        this.tracking = false;
    }

    void release() {
    }
}
