// Stand-in for the ad SDK's ad id (not in the tree): a name; banner ids start with "banner".
package app.api;

public final class AdId {
    private final String name;

    private AdId(String name) {
        this.name = name;
    }

    public static AdId fromString(String name) {
        return new AdId(name);
    }

    public boolean isBanner() {
        return this.name.startsWith("banner");
    }

    public String getName() {
        return this.name;
    }

    @Override
    public String toString() {
        return this.name;
    }
}
