/*
 * Copies a request payload into a protobuf message builder, choosing the setter by the builder's
 * concrete class. ProtoRequestClient holds one of these and builds its requests through it.
 */
package com.appbrain.core;

import app.events.ConfigBuilder;
import app.events.EventBuilder2;
import app.events.LimitBuilder;
import app.events.Payload;
import com.google.protobuf.GeneratedMessageLite.Builder;

public final class AdBuilderDispatcher extends AbstractDispatcher {
    public AdBuilderDispatcher() {
    }

    public AdBuilderDispatcher(int i) {
        super(0);
    }

    @Override
    public final void dispatch(Builder messageBuilder, Payload payload) {
        // Limit and event builders take the payload through setPayload, and a config builder takes
        // it through setHead. Any other builder type is rejected with IllegalArgumentException.
        if (messageBuilder instanceof LimitBuilder) {
            ((LimitBuilder) messageBuilder).setPayload(payload);
        } else if (messageBuilder instanceof EventBuilder2) {
            ((EventBuilder2) messageBuilder).setPayload(payload);
        } else if (!(messageBuilder instanceof ConfigBuilder)) {
            throw new IllegalArgumentException("Unknown builder type.");
        } else {
            ((ConfigBuilder) messageBuilder).setHead(payload);
        }
    }
}
