/*
 * Blurs the bitmap held by a BlurTask on the thread that runs it, then hands the result to the
 * main thread. The source is scaled to 40% of its size and blurred with the RenderScript intrinsic
 * blur into a bitmap of the same size. The blurred bitmap is posted to the main looper, wrapped in
 * an ExpButtonAnimRunnable. BlurTask.setParams must have set a context and a bitmap before this
 * runs, or it throws.
 */
package com.lanbenia.calendar.hk.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import androidx.renderscript.Allocation;
import androidx.renderscript.Element;
import androidx.renderscript.RenderScript;
import androidx.renderscript.ScriptIntrinsicBlur;

final class BlurRunnable implements Runnable {

    BlurRunnable(final BlurTask task) {
        this.task = task;
    }

    final BlurTask task;
    @Override
    public final void run() {
        Bitmap bitmap;
        BlurTask task = this.task;
        Context context = task.context;
        Bitmap src = task.bitmap;
        float radius = task.radius;
        if (context != null && src != null ){
            // Scaling by 0.4 on each side shrinks the pixel count, so the blur does less work: a
            // 1000x500 source becomes 400x200, about 16% of the original pixels.
            Bitmap temp =  Bitmap.createScaledBitmap(src, (int)Math.round(src.getWidth() * 0.4F),
                    (int)Math.round(src.getHeight() * 0.4F), false);
            // The output bitmap is built from the scaled one, so the input and output allocations
            // have matching dimensions.
            bitmap =  Bitmap.createBitmap(temp);
            RenderScript script =  RenderScript.create(context);
            ScriptIntrinsicBlur blur =  ScriptIntrinsicBlur.create(script,
                    Element.U8_4(script));
            Allocation input =  Allocation.createFromBitmap(script, temp);
            Allocation output =  Allocation.createFromBitmap(script, bitmap);
            // The intrinsic blur accepts radii in (0, 25]. Outside that range, all four
            // RenderScript objects are destroyed before the exception is thrown.
            if (radius > 0.0F && radius <= 25.0F) {
                blur.setRadius(radius);
                blur.setInput(input);
                blur.forEach(output);
                output.copyTo(bitmap);
                input.destroy();
                output.destroy();
                blur.destroy();
                script.destroy();
            } else {
                input.destroy();
                output.destroy();
                blur.destroy();
                script.destroy();
                throw new androidx.renderscript.RSIllegalArgumentException("Radius out of range (0 < r <= 25).");
            }
            // The Handler bound to the main looper moves delivery onto the UI thread, because run
            // executes on the task's own thread.
            new Handler(Looper.getMainLooper())
                    .post(new ExpButtonAnimRunnable(this, bitmap));
        } else {
            throw new IllegalArgumentException("have not called setParams() before call execute()");
        }
    }
}
