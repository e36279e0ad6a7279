// Stand-in for the ad SDK's request builder (not in the tree): the message as a builder is given
// the client payload, then built into a request.
package com.appbrain.core;

import app.events.Payload;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite.Builder;
import com.google.protobuf.MessageLite;

import transport.Request;

public abstract class AbstractDispatcher {
    AbstractDispatcher() {
    }

    AbstractDispatcher(int unused) {
    }

    public abstract void dispatch(Builder builder, Payload payload);

    final Request build(MessageLite message, String path) {
        Builder builder = (Builder) ((GeneratedMessageLite) message).toBuilder();
        dispatch(builder, Payload.getDefaultInstance());
        return new Request(path, builder.build());
    }
}
