/*
 * Supplies a ShapeDrawable with a top-to-bottom linear gradient, rebuilt for each new size.
 */
package com.appbrain.core;

import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.graphics.drawable.ShapeDrawable;

final class GradientShaderFactory extends ShapeDrawable.ShaderFactory {
    @Override
    public final Shader resize(int x, int y) {
        float f = (float) y;
        // Only the height matters: color stops sit at 0, 2, 4, 80 and 100 percent of it, and CLAMP
        // extends the end colors.
        return new LinearGradient(0.0f, 0.0f, 0.0f, f, new int[]{-10908144, -6372760, -8343745, -8343745, -10908144}, new float[]{0.0f, 0.02f, 0.04f, 0.8f, 1.0f}, Shader.TileMode.CLAMP);
    }
}
