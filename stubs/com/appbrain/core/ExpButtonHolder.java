// Stand-in for the ad SDK's offerwall background task (not in the tree; not the app class of that
// name): notes the open time.
package com.appbrain.core;

final class ExpButtonHolder implements Runnable {
    final int kind;
    final OfferwallView view;

    ExpButtonHolder(int kind, OfferwallView view) {
        this.kind = kind;
        this.view = view;
    }

    @Override
    public void run() {
        OfferwallView.access$1100(this.view);
    }
}
