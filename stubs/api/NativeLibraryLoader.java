// Stand-in for the ad SDK's event log hook (not in the tree).
package api;

public interface NativeLibraryLoader {
    void logEvent(String message);
}
