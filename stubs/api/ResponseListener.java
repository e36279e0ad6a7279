// Stand-in for the ad SDK's response listener (not in the tree).
package api;

public interface ResponseListener {
}
