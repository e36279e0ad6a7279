// Stand-in for the ad SDK's scheduled preload (not in the tree).
package com.appbrain.a;

final class u2_2 implements Runnable {
    final a3_2 controller;

    u2_2(a3_2 controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        a3_2.d(this.controller);
    }
}
