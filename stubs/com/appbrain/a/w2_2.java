// Stand-in for the ad SDK's load failure notice (not in the tree): asks to cancel.
package com.appbrain.a;

final class w2_2 implements Runnable {
    final int kind;
    final a3_2 controller;

    w2_2(int kind, a3_2 controller) {
        this.kind = kind;
        this.controller = controller;
    }

    @Override
    public void run() {
        a3_2.k(this.controller);
    }
}
