// Stand-in for the ad SDK's event factory (not in the tree): an Event2 builder with the package as
// name, the mode, the app name as label, the parameters as tag and the time.
package com.appbrain.core;

import app.events.Event2;
import app.events.EventBuilder2;

final class EventFactory {
    private EventFactory() {
    }

    static EventBuilder2 create(String key, int mode, String name, String params) {
        EventBuilder2 builder = Event2.newBuilder();
        builder.setName(key);
        builder.setMode(mode);
        if (name != null) {
            builder.setLabel(name);
        }
        if (params != null) {
            builder.setTag(params);
        }
        builder.setTimestamp(System.currentTimeMillis());
        return builder;
    }
}
