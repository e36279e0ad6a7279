// Stand-in for the ad SDK's interstitial ad spec (not in the tree).
package app.interstitial;

public final class AdSpec {
}
