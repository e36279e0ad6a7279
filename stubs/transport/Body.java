// Stand-in for the ad SDK's request body (not in the tree): the bytes of a message.
package transport;

import com.google.protobuf.MessageLite;

public final class Body {
    private final MessageLite message;

    public Body(MessageLite message) {
        this.message = message;
    }

    public byte[] toByteArray() {
        return this.message.toByteArray();
    }
}
