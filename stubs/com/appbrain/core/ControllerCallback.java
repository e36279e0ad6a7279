// Stand-in for the ad SDK's offerwall controller callback (not in the tree).
package com.appbrain.core;

final class ControllerCallback {
    final OfferwallView view;

    ControllerCallback(OfferwallView view) {
        this.view = view;
    }
}
