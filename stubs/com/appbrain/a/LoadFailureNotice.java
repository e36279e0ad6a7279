// Stand-in for the ad SDK's load failure notice (not in the tree): asks to cancel.
package com.appbrain.a;

final class LoadFailureNotice implements Runnable {
    final int kind;
    final InterstitialController controller;

    LoadFailureNotice(int kind, InterstitialController controller) {
        this.kind = kind;
        this.controller = controller;
    }

    @Override
    public void run() {
        InterstitialController.k(this.controller);
    }
}
