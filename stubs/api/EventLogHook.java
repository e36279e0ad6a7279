// Stand-in for the ad SDK's event log hook (not in the tree).
package api;

public interface EventLogHook {
    void logEvent(String message);
}
