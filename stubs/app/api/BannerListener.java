// Stand-in for the ad SDK's banner listener (not in the tree).
package app.api;

public interface BannerListener {
}
