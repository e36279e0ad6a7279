// Stand-in for the ad SDK's wire enum of ad request sources (not in the tree), with the values
// its callers name. Ids are the enum's own numbering here.
package proto;

public enum Source {
    UNKNOWN_SOURCE, DIRECT, SKIPPED_INTERSTITIAL, USER_COMEBACK_INTERSTITIAL_EVENT, ACTIVITY_STARTED_INTERSTITIAL_EVENT, NO_PLAY_STORE;

    public int getId() {
        return ordinal();
    }

    public static Source fromId(int id) {
        return id >= 0 && id < values().length ? values()[id] : UNKNOWN_SOURCE;
    }
}
