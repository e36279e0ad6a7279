// Stand-in for the ad SDK's load success notice (not in the tree): runs on the main thread; the
// listener has no calls here.
package com.appbrain.a;

final class LoadSuccessNotice implements Runnable {
    final int kind;
    final InterstitialController controller;

    LoadSuccessNotice(int kind, InterstitialController controller) {
        this.kind = kind;
        this.controller = controller;
    }

    @Override
    public void run() {
    }
}
