// Stand-in for the ad SDK's protobuf client (not in the tree): posts a message to the base url plus
// its path.
package net;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import com.google.protobuf.MessageLite;

import errors.ProtoException;
import transport.Body;
import transport.Request;

public abstract class BaseClient {
    private final String url;

    protected BaseClient(String url) {
        this.url = url;
    }

    protected abstract Request createRequest(MessageLite message, String path);

    protected final byte[] fetchBytes(MessageLite message, String path) throws ProtoException {
        Request request = createRequest(message, path);
        try {
            return post(this.url + request.getPath(), ((Body) request.getBody()).toByteArray());
        } catch (IOException e) {
            throw new ProtoException(e);
        }
    }

    public static byte[] post(String url, byte[] body) throws IOException {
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
