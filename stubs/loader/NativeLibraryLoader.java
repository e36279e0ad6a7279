// Stand-in for the ad SDK's native library loader (not in the tree).
package loader;

public interface NativeLibraryLoader {
    boolean loadLibrary(String name);
}
