package com.appbrain.a;

final class a7_2 implements Runnable {
    final c7_2 t;

    a7_2(c7_2 target) {
        this.t = target;
    }

    @Override
    public final void run() {
        this.t.cancel();
    }
}
