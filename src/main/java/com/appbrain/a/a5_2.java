package com.appbrain.a;

import app.events.Record2;
import app.events.RecordBuilder2;

final class a5_2 implements Runnable {
    final d5_2 t;

    a5_2(d5_2 owner) {
        this.t = owner;
    }

    @Override
    public final void run() {
        RecordBuilder2 builder = d5_2.m();
        builder.setEnabledFlag();
        d5_2.h((Record2) builder.build());
        d5_2.e(this.t, 10000L);
    }
}
