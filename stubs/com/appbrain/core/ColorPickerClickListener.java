// Stand-in for the ad SDK's ad renderer base (not in the tree; not the app class of that name).
package com.appbrain.core;

public abstract class ColorPickerClickListener {
    public abstract RadioCheckListener render(int width, int height);

    static int computeMode(int width, int height) {
        return width <= 0 || height <= 0 ? 3 : 1;
    }
}
