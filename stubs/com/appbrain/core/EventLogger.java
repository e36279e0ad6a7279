// Stand-in for the ad SDK's event logger (not in the tree): keeps the built events; nothing uploads
// them.
package com.appbrain.core;

import app.events.EventBuilder2;

import java.util.ArrayList;
import java.util.List;

final class EventLogger {
    static final EventLogger instance = new EventLogger();
    final List events = new ArrayList();

    synchronized void log(EventBuilder2 builder) {
        this.events.add(builder.build());
    }

    void logState(String key, int mode, String name, String params, boolean enabled) {
        EventBuilder2 builder = EventFactory.create(key, mode, name, params);
        if (enabled) {
            builder.setEnabled();
        }
        log(builder);
    }
}
