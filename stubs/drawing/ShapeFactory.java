// Stand-in for the ad SDK's shape factory (not in the tree): a rounded, stroked rectangle with a
// pressed colour.
package drawing;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;

public final class ShapeFactory {
    private ShapeFactory() {
    }

    private static GradientDrawable shape(int fill, int stroke, int strokeWidth, float radius) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(fill);
        drawable.setStroke(strokeWidth, stroke);
        drawable.setCornerRadius(radius);
        return drawable;
    }

    public static Drawable create(int fill, int stroke, int pressed, int strokeWidth, float radius) {
        StateListDrawable states = new StateListDrawable();
        states.addState(new int[]{android.R.attr.state_pressed}, shape(pressed, stroke, strokeWidth, radius));
        states.addState(new int[0], shape(fill, stroke, strokeWidth, radius));
        return states;
    }
}
