// Stand-in for the ad SDK's interstitial listener (not in the tree).
package app.interstitial;

public interface InterstitialListener {
}
