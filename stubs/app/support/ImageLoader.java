// Stand-in for the ad SDK's image loader (not in the tree): fetches nothing, the view keeps its
// placeholder.
package app.support;

import android.widget.ImageView;

public final class ImageLoader {
    private static final ImageLoader INSTANCE = new ImageLoader();

    public static ImageLoader getInstance() {
        return INSTANCE;
    }

    public void load(ImageView view, String url) {
    }
}
