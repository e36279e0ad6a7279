// Stand-in for the ad SDK's layout wrapper (not in the tree): sets the margins of a view, then runs
// the end action.
package ui;

import android.view.View;
import android.view.ViewGroup;

public final class LayoutWrapper {
    final View root;

    public LayoutWrapper(View root) {
        this.root = root;
    }

    public static void applyMargins(View view, int left, int top, int right, int bottom, Runnable then) {
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        params.setMargins(left, top, right, bottom);
        view.setLayoutParams(params);
        if (then != null) {
            then.run();
        }
    }
}
