// Stand-in for the ad SDK's config answer (not in the tree): the raw bytes of the answer.
package app.messages;

public final class ConfigResponse {
    private final byte[] data;

    private ConfigResponse(byte[] data) {
        this.data = data;
    }

    public static ConfigResponse parseFrom(byte[] data) {
        return new ConfigResponse(data);
    }
}
