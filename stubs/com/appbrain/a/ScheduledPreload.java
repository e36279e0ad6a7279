// Stand-in for the ad SDK's scheduled preload (not in the tree).
package com.appbrain.a;

final class ScheduledPreload implements Runnable {
    final InterstitialController controller;

    ScheduledPreload(InterstitialController controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        InterstitialController.onScheduledPreload(this.controller);
    }
}
