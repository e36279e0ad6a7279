// Stand-in for the ad SDK's request (not in the tree): a path and its message body.
package transport;

import com.google.protobuf.MessageLite;

public final class Request {
    private final String path;
    private final Body body;

    public Request(String path, MessageLite message) {
        this.path = path;
        this.body = new Body(message);
    }

    public String getPath() {
        return this.path;
    }

    public Object getBody() {
        return this.body;
    }
}
