/*
 * Static helpers for drawables and styled attributes: layering one drawable centred over another,
 * building tint filters and tint-ready drawables, reading colours, drawables and dimensions from
 * attribute arrays, adding the checked state to a state set, setting outlines from paths, and
 * filling a buffer from a stream. The attribute readers try a resource id through ContextCompat
 * first and fall back to the array's own getter. Many branches pick an implementation by
 * Build.VERSION.SDK_INT, so results differ across Android releases. The class also serves as a
 * native library loader and as a library-failure callback that does nothing.
 */
package com.appbrain.core;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Outline;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.ColorStateListDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;

import androidx.appcompat.widget.TintTypedArray;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import callbacks.LibraryCallback;
import drawables.SizedDrawable;
import loader.NativeLibraryLoader;

import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;

public final class DrawableUtils implements NativeLibraryLoader, LibraryCallback {
    /**
     * Width and height of -1 mean not given; they fall back to top's intrinsic size, then
     * bottom's. If either drawable is null the other is returned as it is, without layering.
     */
    public static Drawable combineLayers(Drawable bottom, Drawable top, int width, int height) {
        LayerDrawable layerDrawable;
        if (bottom == null) {
            return top;
        }
        if (top == null) {
            return bottom;
        }
        // Recorded before the -1 fallbacks fill in values, because only sizes given by the caller
        // make the pre-23 path wrap top in a SizedDrawable.
        boolean hasExplicitSize = width != -1 && height != -1;
        if (width == -1) {
            width = top.getIntrinsicWidth();
            if (width == -1) {
                width = bottom.getIntrinsicWidth();
            }
        }
        if (height == -1) {
            height = top.getIntrinsicHeight();
            if (height == -1) {
                height = bottom.getIntrinsicHeight();
            }
        }
        // Shrink the top layer to fit inside the bottom one, keeping its aspect ratio
        if (width > bottom.getIntrinsicWidth() || height > bottom.getIntrinsicHeight()) {
            // Example: a 200x100 top over a 100x100 bottom has ratio 2.0 >= 1.0, so width becomes
            // 100 and height 100/2 = 50. A 100x200 top has ratio 0.5, so height becomes 100 and
            // width 50.
            float f = (float) width / height;
            if (f >= (float) bottom.getIntrinsicWidth() / bottom.getIntrinsicHeight()) {
                width = bottom.getIntrinsicWidth();
                height = (int) (width / f);
            } else {
                height = bottom.getIntrinsicHeight();
                width = (int) (f * height);
            }
        }
        // API 23 and later can size and centre a layer directly. Older releases emulate centring
        // with equal insets computed from bottom's intrinsic size.
        if (Build.VERSION.SDK_INT >= 23) {
            LayerDrawable layerDrawable2 = new LayerDrawable(new Drawable[]{bottom, top});
            layerDrawable2.setLayerSize(1, width, height);
            layerDrawable2.setLayerGravity(1, Gravity.CENTER);
            layerDrawable = layerDrawable2;
        } else {
            Drawable drawable = top;
            if (hasExplicitSize) {
                drawable = new SizedDrawable(top, width, height);
            }
            LayerDrawable layerDrawable3 = new LayerDrawable(new Drawable[]{bottom, drawable});
            // Example: a 100-wide bottom under a 60-wide top gives 20 pixels of inset on each
            // side. A negative difference is clamped to 0.
            int horizontalInset = Math.max((bottom.getIntrinsicWidth() - width) / 2, 0);
            int verticalInset = Math.max((bottom.getIntrinsicHeight() - height) / 2, 0);
            layerDrawable3.setLayerInset(1, horizontalInset, verticalInset, horizontalInset, verticalInset);
            layerDrawable = layerDrawable3;
        }
        return layerDrawable;
    }

    /**
     * Uses the list's colour for the drawable's current state, or 0 if no state matches. Returns
     * null when either the list or the mode is missing.
     */
    public static PorterDuffColorFilter createTintFilter(Drawable drawable, ColorStateList colorStateList, PorterDuff.Mode mode) {
        if (colorStateList == null || mode == null) {
            return null;
        }
        return new PorterDuffColorFilter(colorStateList.getColorForState(drawable.getState(), 0), mode);
    }

    /**
     * Wraps and mutates only when a tint list is given, so later tinting does not change other
     * drawables that share the same constant state. Only the mode is applied here; the tint list
     * itself is not set.
     */
    public static Drawable createTintableDrawable(Drawable drawable, ColorStateList colorStateList, PorterDuff.Mode mode) {
        Drawable drawable2 = drawable;
        if (drawable != null) {
            drawable2 = drawable;
            if (colorStateList != null) {
                drawable2 = DrawableCompat.wrap(drawable).mutate();
                if (mode != null) {
                    DrawableCompat.setTintMode(drawable2, mode);
                }
            }
        }
        return drawable2;
    }

    /**
     * Behaves like createTintableDrawable, except that without a tint list it still mutates the
     * drawable in place below API 23.
     */
    public static Drawable createTintableMutatedDrawable(Drawable drawable, ColorStateList colorStateList, PorterDuff.Mode mode) {
        boolean preMarshmallow = Build.VERSION.SDK_INT < 23;
        Drawable drawable2 = drawable;
        if (drawable != null) {
            Drawable drawable3 = drawable;
            if (colorStateList != null) {
                Drawable wrapped = DrawableCompat.wrap(drawable).mutate();
                drawable3 = wrapped;
                if (mode != null) {
                    DrawableCompat.setTintMode(wrapped, mode);
                    drawable3 = wrapped;
                }
            } else {
                drawable3 = drawable;
                if (preMarshmallow) {
                    drawable.mutate();
                    drawable3 = drawable;
                }
            }
            drawable2 = drawable3;
        }
        return drawable2;
    }

    /**
     * Falls back to the array's getColorStateList when the attribute has no value, its resource id
     * is 0, or ContextCompat returns null.
     */
    public static ColorStateList getTintColorStateList(Context context, TintTypedArray tintTypedArray, int i) {
        if (tintTypedArray.hasValue(i)) {
            int resourceId = tintTypedArray.getResourceId(i, 0);
            if (resourceId != 0) {
                ColorStateList colorStateList = ContextCompat.getColorStateList(context, resourceId);
                if (colorStateList != null) {
                    return colorStateList;
                }
            }
        }
        return tintTypedArray.getColorStateList(i);
    }

    // Puts state_checked into the first empty slot, or appends it if there is none
    public static int[] addCheckedState(int[] states) {
        // The input array is never modified. If state_checked appears before any 0 slot, the same
        // array instance is returned.
        for (int i = 0; i < states.length; i++) {
            int state = states[i];
            if (state == android.R.attr.state_checked) {
                return states;
            }
            // Example: {state_pressed, 0} becomes a copy {state_pressed, state_checked}.
            // {state_pressed} has no 0 slot, so it is copied and grown to two entries.
            if (state == 0) {
                int[] result = states.clone();
                result[i] = android.R.attr.state_checked;
                return result;
            }
        }
        int[] result = Arrays.copyOf(states, states.length + 1);
        result[states.length] = android.R.attr.state_checked;
        return result;
    }

    /**
     * Returns defaultValue when the attribute, or the theme attribute it refers to, has no
     * dimension.
     */
    public static int getDimensionPixelSize(Context context, TypedArray typedArray, int i, int defaultValue) {
        TypedValue typedValue = new TypedValue();
        // type 2 is a theme attribute reference; resolve it against the context's theme
        if (typedArray.getValue(i, typedValue) && typedValue.type == 2) {
            TypedArray themedArray = context.getTheme().obtainStyledAttributes(new int[]{typedValue.data});
            int dimensionPixelSize = themedArray.getDimensionPixelSize(0, defaultValue);
            // TypedArrays from obtainStyledAttributes must be recycled once read, so it is
            // recycled before returning.
            themedArray.recycle();
            return dimensionPixelSize;
        }
        return typedArray.getDimensionPixelSize(i, defaultValue);
    }

    /**
     * Uses the same lookup order as getTintColorStateList, but returns drawables.
     */
    public static Drawable getDrawable(Context context, TypedArray typedArray, int i) {
        if (typedArray.hasValue(i)) {
            int resourceId = typedArray.getResourceId(i, 0);
            if (resourceId != 0) {
                Drawable drawable = ContextCompat.getDrawable(context, resourceId);
                if (drawable != null) {
                    return drawable;
                }
            }
        }
        return typedArray.getDrawable(i);
    }

    /**
     * Uses the same lookup order as getTintColorStateList, but reads from a plain TypedArray.
     */
    public static ColorStateList getColorStateList(Context context, TypedArray typedArray, int i) {
        if (typedArray.hasValue(i)) {
            int resourceId = typedArray.getResourceId(i, 0);
            if (resourceId != 0) {
                ColorStateList colorStateList = ContextCompat.getColorStateList(context, resourceId);
                if (colorStateList != null) {
                    return colorStateList;
                }
            }
        }
        return typedArray.getColorStateList(i);
    }

    /**
     * Returns null for null and for any drawable other than a ColorDrawable, or a
     * ColorStateListDrawable on API 29 and later.
     */
    public static ColorStateList getColorStateListOrNull(Drawable drawable) {
        if (drawable instanceof ColorDrawable) {
            return ColorStateList.valueOf(((ColorDrawable) drawable).getColor());
        }
        if (Build.VERSION.SDK_INT >= 29 && (drawable instanceof ColorStateListDrawable)) {
            return ((ColorStateListDrawable) drawable).getColorStateList();
        }
        return null;
    }

    /**
     * A system font scale of 1.3 or more counts as large.
     */
    public static boolean isLargeFontScale(Context context) {
        return context.getResources().getConfiguration().fontScale >= 1.3f;
    }

    public static void setOutlinePath(Outline outline, Path path) {
        // API 30 and later take any path. API 29 tries the path as convex. API 21 to 28 set it
        // only if the path reports convex. Below API 21 nothing is set.
        if (Build.VERSION.SDK_INT >= 30) {
            outline.setPath(path);
        } else if (Build.VERSION.SDK_INT >= 29) {
            try {
                outline.setConvexPath(path);
            } catch (IllegalArgumentException e) {
                // path is not convex; the outline is left unchanged
            }
        } else if (Build.VERSION.SDK_INT >= 21 && path.isConvex()) {
            outline.setConvexPath(path);
        }
    }

    /**
     * Reads into bArr from offset 0 until i bytes are stored or the stream ends, and returns the
     * count. The count is below i only at end of stream; an i of 0 returns 0 without reading.
     */
    public static int readFully(InputStream inputStream, byte[] bArr, int i) throws IOException {
        if (inputStream == null) {
            throw new NullPointerException();
        }
        if (i < 0) {
            throw new IndexOutOfBoundsException("len is negative");
        }
        int total = 0;
        while (total < i) {
            int read = inputStream.read(bArr, 0 + total, i - total);
            if (read == -1) {
                break;
            }
            total += read;
        }
        return total;
    }

    /**
     * A colour of 0 clears any tint. On API 21 exactly, a SRC_IN colour filter is used in place of
     * DrawableCompat tinting.
     */
    public static void applyTint(Drawable drawable, int i) {
        boolean hasTint = i != 0;
        if (Build.VERSION.SDK_INT == 21) {
            if (hasTint) {
                drawable.setColorFilter(i, PorterDuff.Mode.SRC_IN);
                return;
            } else {
                drawable.setColorFilter(null);
                return;
            }
        }
        if (hasTint) {
            DrawableCompat.setTint(drawable, i);
        } else {
            DrawableCompat.setTintList(drawable, null);
        }
    }

    @Override
    public void onLibraryLoadFailed(String str) {
    }

    @Override
    public boolean loadLibrary(String str) {
        // Any error thrown by System.loadLibrary propagates, so true is returned only when loading
        // completes.
        System.loadLibrary(str);
        return true;
    }
}
