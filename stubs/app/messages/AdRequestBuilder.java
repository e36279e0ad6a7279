// Stand-in for the ad SDK's AdRequestBuilder (not in the tree): a request that carries client info.
package app.messages;

import app.protocol.RpcRequest;

public final class AdRequestBuilder implements RpcRequest {
    ClientInfoBuilder clientInfo;

    public void setClientInfo(ClientInfoBuilder clientInfo) {
        this.clientInfo = clientInfo;
    }
}
