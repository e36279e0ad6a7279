// Stand-in for the ad SDK's rpc request builder (not in the tree): the request is given the client
// payload, then its text is the body.
package com.appbrain.core;

import app.events.Payload;
import app.protocol.MessageBuilder;
import app.protocol.RpcRequest;
import app.transport.TransportRequest;

import java.nio.charset.StandardCharsets;

abstract class MessageHandler {
    MessageHandler(int unused) {
    }

    public abstract void dispatch(MessageBuilder message, Payload payload);

    final TransportRequest build(RpcRequest request, String path) {
        dispatch(request, Payload.getDefaultInstance());
        return new TransportRequest(path, String.valueOf(request).getBytes(StandardCharsets.UTF_8));
    }
}
