// Stand-in for the ad SDK's rpc transport request (not in the tree): a path and its body.
package app.transport;

public final class TransportRequest {
    public final String path;
    public final byte[] body;

    public TransportRequest(String path, byte[] body) {
        this.path = path;
        this.body = body;
    }
}
