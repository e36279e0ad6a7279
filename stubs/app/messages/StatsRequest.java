// Stand-in for the ad SDK's StatsRequest (not in the tree): a request with no fields of its own.
package app.messages;

import app.protocol.RpcRequest;

public final class StatsRequest implements RpcRequest {
    public String toString() {
        return "";
    }
}
