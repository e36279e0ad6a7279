// Stand-in for the ad SDK's rpc failure (not in the tree).
package app.errors;

import java.io.IOException;

public final class RpcException extends IOException {
    public RpcException(Throwable cause) {
        super(cause);
    }
}
