// Stand-in for the ad SDK's highlight shader (not in the tree): a light vertical gradient.
package com.appbrain.core;

import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.graphics.drawable.ShapeDrawable;

final class HighlightShaderFactory extends ShapeDrawable.ShaderFactory {
    @Override
    public Shader resize(int width, int height) {
        return new LinearGradient(0, 0, 0, height, 0x40FFFFFF, 0x00FFFFFF, Shader.TileMode.CLAMP);
    }
}
