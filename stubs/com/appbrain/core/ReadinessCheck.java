// Stand-in for the ad SDK's offerwall readiness check (not in the tree): ready once the web view
// exists.
package com.appbrain.core;

import util.ReadinessGate;

final class ReadinessCheck implements ReadinessGate.Check {
    final OfferwallView view;

    ReadinessCheck(OfferwallView view) {
        this.view = view;
    }

    @Override
    public boolean isReady() {
        return this.view.webView != null;
    }
}
