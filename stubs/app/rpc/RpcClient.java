// Stand-in for the ad SDK's rpc client (not in the tree): posts a request to the endpoint plus its
// path.
package app.rpc;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import app.errors.RpcException;
import app.protocol.RpcRequest;
import app.transport.TransportRequest;

public abstract class RpcClient {
    private final String endpoint;

    protected RpcClient(String endpoint) {
        this.endpoint = endpoint;
    }

    protected abstract TransportRequest createRequest(RpcRequest request, String path);

    protected final byte[] sendRequest(RpcRequest request, String path) throws RpcException {
        TransportRequest transport = createRequest(request, path);
        try {
            return post(this.endpoint + transport.path, transport.body);
        } catch (IOException e) {
            throw new RpcException(e);
        }
    }

    static byte[] post(String url, byte[] body) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setDoOutput(true);
            connection.setRequestMethod("POST");
            connection.setRequestProperty("Content-Type", "application/x-protobuf");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body);
            }
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return null;
            }
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try (InputStream in = connection.getInputStream()) {
                byte[] buffer = new byte[4096];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    bytes.write(buffer, 0, n);
                }
            }
            return bytes.toByteArray();
        } finally {
            connection.disconnect();
        }
    }
}
