// Stand-in for the ad SDK's install event queue (not in the tree): keeps the records it is given;
// nothing uploads them.
package com.appbrain.a;

import app.events.Record2;
import app.events.RecordBuilder2;

import java.util.ArrayList;
import java.util.List;

final class d5_2 {
    private static final d5_2 INSTANCE = new d5_2();
    static final List records = new ArrayList();

    static d5_2 a() {
        return INSTANCE;
    }

    static int b(int code) {
        return code;
    }

    void f(int code) {
    }

    static RecordBuilder2 m() {
        return Record2.newBuilder();
    }

    static synchronized void h(Record2 record) {
        records.add(record);
    }

    static void e(d5_2 queue, long delayMillis) {
    }
}
