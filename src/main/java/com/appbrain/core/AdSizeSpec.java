/*
 * Holds a fixed ad width, height and color scheme, and derives a uniform scale for a requested
 * size.
 */
package com.appbrain.core;

import app.support.DisplayUtil;

public abstract class AdSizeSpec {
    public final int height;
    public final int width;
    public final ColorScheme design;

    protected AdSizeSpec(int width, int height, ColorScheme design) {
        this.width = width;
        this.height = height;
        this.design = design;
    }

    public final AdScale scaleFor(int width, int height) {
        // The smaller of the two ratios wins, so the scaled ad fits both dimensions; a zero result
        // falls back to 1.
        float scale = Math.min(this.width / DisplayUtil.dpToPx(width), this.height / DisplayUtil.dpToPx(height));
        if (scale == 0.0f) {
            scale = 1.0f;
        }
        return new AdScale(scale);
    }
}
