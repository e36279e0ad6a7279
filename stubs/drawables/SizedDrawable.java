// Stand-in for the ad SDK's sized drawable (not in the tree): shows a drawable with a fixed
// intrinsic size.
package drawables;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;

public final class SizedDrawable extends InsetDrawable {
    private final int width;
    private final int height;

    public SizedDrawable(Drawable drawable, int width, int height) {
        super(drawable, 0);
        this.width = width;
        this.height = height;
    }

    @Override
    public int getIntrinsicWidth() {
        return this.width;
    }

    @Override
    public int getIntrinsicHeight() {
        return this.height;
    }
}
