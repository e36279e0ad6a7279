// Stand-in for the ad SDK's client info builder (not in the tree): holds the client payload.
package app.messages;

import app.events.Payload;

public final class ClientInfoBuilder {
    Payload payload;

    public void setPayload(Payload payload) {
        this.payload = payload;
    }
}
