// Stand-in for the ad SDK's rpc client (not in the tree): posts a request to the endpoint plus its
// path.
package app.rpc;

import java.io.IOException;

import app.errors.RpcException;
import app.protocol.RpcRequest;
import app.transport.TransportRequest;
import net.BaseClient;

public abstract class RpcClient {
    private final String endpoint;

    protected RpcClient(String endpoint) {
        this.endpoint = endpoint;
    }

    protected abstract TransportRequest createRequest(RpcRequest request, String path);

    protected final byte[] sendRequest(RpcRequest request, String path) throws RpcException {
        TransportRequest transport = createRequest(request, path);
        try {
            return BaseClient.post(this.endpoint + transport.path, transport.body);
        } catch (IOException e) {
            throw new RpcException(e);
        }
    }
}
