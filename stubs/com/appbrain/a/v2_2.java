// Stand-in for the ad SDK's load success notice (not in the tree): runs on the main thread; the
// listener has no calls here.
package com.appbrain.a;

final class v2_2 implements Runnable {
    final int kind;
    final a3_2 controller;

    v2_2(int kind, a3_2 controller) {
        this.kind = kind;
        this.controller = controller;
    }

    @Override
    public void run() {
    }
}
