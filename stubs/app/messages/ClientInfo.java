// Stand-in for the ad SDK's client info (not in the tree).
package app.messages;

public final class ClientInfo {
    private ClientInfo() {
    }

    public static ClientInfoBuilder newBuilder() {
        return new ClientInfoBuilder();
    }
}
