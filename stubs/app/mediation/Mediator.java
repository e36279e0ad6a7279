// Stand-in for the ad SDK's interstitial mediator (not in the tree): the ad service is not rebuilt,
// so a load brings nothing.
package app.mediation;

import android.app.Activity;

import app.interstitial.AdSpec;
import app.interstitial.InterstitialListener;

public final class Mediator {
    private Mediator() {
    }

    public static Mediator create(Activity activity, AdSpec spec, InterstitialListener listener) {
        return new Mediator();
    }

    public void load() {
    }

    public void destroy() {
    }
}
