// Stand-in for the ad SDK's activity callback (not in the tree): passed on, no members called.
package app.events;

public interface ActivityCallback {
}
