// Stand-in for the ad SDK's ad info (not in the tree): its id.
package api;

public final class AdInfo {
    private final String id;

    public AdInfo(String id) {
        this.id = id;
    }

    public String getId() {
        return this.id;
    }
}
