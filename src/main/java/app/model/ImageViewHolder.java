/*
 * Caches the image view of an AssetImageAdapter row in the row's tag.
 */
package app.model;

import com.facebook.drawee.view.SimpleDraweeView;

final class ImageViewHolder {
    SimpleDraweeView image;

    ImageViewHolder() {
    }
}
