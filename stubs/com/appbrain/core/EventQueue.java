// Stand-in for the ad SDK's event upload queue (not in the tree): keeps the queued messages;
// nothing uploads them.
package com.appbrain.core;

import com.google.protobuf.MessageLite;

import java.util.ArrayList;
import java.util.List;

final class EventQueue {
    private static final EventQueue INSTANCE = new EventQueue();
    final List queued = new ArrayList();

    static EventQueue getInstance() {
        return INSTANCE;
    }

    synchronized void enqueue(MessageLite message, long delayMillis) {
        this.queued.add(message);
    }
}
