// Stand-in for the ad SDK's request serializer (not in the tree): the body is written as it stands.
package net;

import transport.Request;

public final class Serializer {
    private final Encoder encoder;

    public Serializer(Encoder encoder) {
        this.encoder = encoder;
    }

    public void serialize(Request request) {
    }
}
