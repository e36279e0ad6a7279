// Stand-in for the ad SDK's registration (not in the tree).
package api;

public interface Registration {
}
