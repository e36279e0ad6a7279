// Stand-in for the ad SDK's install event queue (not in the tree): keeps the records it is given;
// nothing uploads them.
package com.appbrain.a;

import app.events.Record2;
import app.events.RecordBuilder2;

import java.util.ArrayList;
import java.util.List;

final class InstallEventQueue {
    private static final InstallEventQueue INSTANCE = new InstallEventQueue();
    static final List records = new ArrayList();

    static InstallEventQueue getInstance() {
        return INSTANCE;
    }

    static int eventCode(int code) {
        return code;
    }

    void addEvent(int code) {
    }

    static RecordBuilder2 newRecordBuilder() {
        return Record2.newBuilder();
    }

    static synchronized void addRecord(Record2 record) {
        records.add(record);
    }

    static void scheduleFlush(InstallEventQueue queue, long delayMillis) {
    }
}
