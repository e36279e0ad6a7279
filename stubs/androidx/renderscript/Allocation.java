// Stand-in for AndroidX RenderScript's Allocation: the ARGB pixels of a bitmap, held in Java.
package androidx.renderscript;

import android.graphics.Bitmap;

public class Allocation {
    final int width;
    final int height;
    int[] pixels;

    private Allocation(int width, int height) {
        this.width = width;
        this.height = height;
        this.pixels = new int[width * height];
    }

    public static Allocation createFromBitmap(RenderScript rs, Bitmap bitmap) {
        Allocation allocation = new Allocation(bitmap.getWidth(), bitmap.getHeight());
        bitmap.getPixels(allocation.pixels, 0, allocation.width, 0, 0, allocation.width, allocation.height);
        return allocation;
    }

    /** Writes the pixels into the bitmap, which must have this allocation's size. */
    public void copyTo(Bitmap bitmap) {
        // There is no size check here; the library's copyTo rejects a bitmap of a different size
        // with RSIllegalArgumentException.
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
    }

    public void destroy() {
        pixels = null;
    }
}
