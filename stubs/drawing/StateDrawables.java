// Stand-in for the ad SDK's state drawables (not in the tree): a drawable for the normal state.
package drawing;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;

public final class StateDrawables {
    private StateDrawables() {
    }

    public static StateListDrawable createStateList(Drawable drawable) {
        StateListDrawable states = new StateListDrawable();
        states.addState(new int[0], drawable);
        return states;
    }
}
