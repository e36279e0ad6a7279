/*
 * Hands the payload to whichever builder type it receives: as head for RecordBuilder2 and as kind
 * for EventBuilder. Any other builder is left untouched. The base class is constructed with 0.
 */
package com.appbrain.core;

import app.events.EventBuilder;
import app.events.Payload;
import app.events.RecordBuilder2;
import com.google.protobuf.GeneratedMessageLite.Builder;

final class EventDispatcher extends EventBase {
    EventDispatcher() {
        super(0);
    }

    @Override
    public final void dispatch(Builder target, Payload data) {
        if (target instanceof RecordBuilder2) {
            ((RecordBuilder2) target).setHead(data);
        } else if (target instanceof EventBuilder) {
            ((EventBuilder) target).setKind(data);
        }
    }
}
