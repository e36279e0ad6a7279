// Stand-in for the ad SDK's request failure (not in the tree).
package errors;

import java.io.IOException;

public final class ProtoException extends IOException {
    public ProtoException(Throwable cause) {
        super(cause);
    }
}
