// Stand-in for the ad SDK's mediation registry (not in the tree): no mediation network is
// registered.
package app.mediation;

import app.interstitial.AdSpec;

public final class MediationRegistry {
    private static final MediationRegistry INSTANCE = new MediationRegistry();

    public static MediationRegistry getInstance() {
        return INSTANCE;
    }

    public boolean supports(AdSpec spec) {
        return false;
    }
}
