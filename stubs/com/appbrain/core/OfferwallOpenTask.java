// Stand-in for the ad SDK's offerwall background task (not in the tree): notes the open time.
package com.appbrain.core;

final class OfferwallOpenTask implements Runnable {
    final int kind;
    final OfferwallView view;

    OfferwallOpenTask(int kind, OfferwallView view) {
        this.kind = kind;
        this.view = view;
    }

    @Override
    public void run() {
        OfferwallView.noteOpenTime(this.view);
    }
}
