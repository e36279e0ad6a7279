// Stand-in for the ad SDK's image url helper (not in the tree): asks for an image of the given
// height.
package util;

public final class UrlUtil {
    private UrlUtil() {
    }

    public static String sizedImageUrl(String url, int height, int quality) {
        return url + "=h" + height + "-q" + quality;
    }
}
