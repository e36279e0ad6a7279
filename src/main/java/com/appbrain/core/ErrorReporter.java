/*
 * A lazily created singleton hook that turns each logged message into a Record and puts it on the
 * shared EventQueue. It does so only while the session is active and the remote "convoff" value is
 * 0, which is its default.
 */
package com.appbrain.core;

import app.events.Record;
import app.events.RecordBuilder;
import api.EventLogHook;

public final class ErrorReporter implements EventLogHook {

    private static ErrorReporter instance;

    private ErrorReporter() {
    }

    /**
     * Synchronized, so concurrent first calls still create a single instance.
     */
    public static synchronized ErrorReporter getInstance() {
        if (instance == null) {
            instance = new ErrorReporter();
        }
        return instance;
    }

    @Override
    public final void logEvent(String message) {
        if (!Session.getInstance().isActive()) {
            return;
        }
        int defaultInt = Defaults.DEFAULT_ID;
        int convOff = RemoteConfig.getInt(0, "convoff");
        if (convOff != 0) {
            return;
        }
        // Names are cut to their first 20 characters. Each record has size 1 and is enqueued with
        // 10000 ms.
        if (message.length() > 20) {
            message = message.substring(0, 20);
        }
        RecordBuilder newBuilder = Record.newBuilder();
        newBuilder.setTimestamp(System.currentTimeMillis());
        newBuilder.setName(message);
        newBuilder.setSize(1);
        Record buildAsMessage = (Record) newBuilder.build();
        EventQueue.getInstance().enqueue(buildAsMessage, 10000L);
    }
}
