// Stand-in for the ad SDK's ConfigRequest (not in the tree): a request with no fields of its own.
package app.messages;

import app.protocol.RpcRequest;

public final class ConfigRequest implements RpcRequest {
    public String toString() {
        return "";
    }
}
