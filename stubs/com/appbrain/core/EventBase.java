// Stand-in for the ad SDK's event dispatcher base (not in the tree).
package com.appbrain.core;

import app.events.Payload;

import com.google.protobuf.GeneratedMessageLite.Builder;

abstract class EventBase {
    EventBase(int unused) {
    }

    public abstract void dispatch(Builder target, Payload data);
}
