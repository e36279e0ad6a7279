// Stand-in for the ad SDK's native library callback (not in the tree).
package callbacks;

public interface LibraryCallback {
    void onLibraryLoadFailed(String name);
}
