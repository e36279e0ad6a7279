// Stand-in for the ad SDK's OfferwallRequestBuilder (not in the tree): a request that carries
// client info.
package app.messages;

import app.protocol.RpcRequest;

public final class OfferwallRequestBuilder implements RpcRequest {
    ClientInfoBuilder clientInfo;

    public void setClientInfo(ClientInfoBuilder clientInfo) {
        this.clientInfo = clientInfo;
    }
}
