/*
 * Runnable that adds a record with the enabled flag set to the install event queue. It then
 * schedules a flush of that queue after 10000 ms, that is 10 seconds.
 */
package com.appbrain.a;

import app.events.Record2;
import app.events.RecordBuilder2;

final class EnabledRecordTask implements Runnable {
    final InstallEventQueue queue;

    EnabledRecordTask(InstallEventQueue queue) {
        this.queue = queue;
    }

    @Override
    public final void run() {
        RecordBuilder2 builder = InstallEventQueue.newRecordBuilder();
        builder.setEnabledFlag();
        InstallEventQueue.addRecord((Record2) builder.build());
        InstallEventQueue.scheduleFlush(this.queue, 10000L);
    }
}
