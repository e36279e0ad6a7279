package com.lanbenia.calendar.hk.ui;

import android.content.Context;
import android.graphics.Bitmap;

import app.model.BlurCallback;

@SuppressWarnings("ALL")

public final class BlurTask {

    public final void setParams(final BlurCallback cb, final Context context, final Bitmap bitmap,
                                final float radius) {
        this.callback = cb;
        this.context = context;
        this.bitmap = bitmap;
        this.radius = radius;
    }

    Context context;
    Bitmap bitmap;
    float radius;
    BlurCallback callback;
    private Thread thread = new Thread(new BlurRunnable(this));

    /**
     * The blur runs on the task's own thread; its result is posted to the main looper.
     */
    public final void execute() { thread.start(); }
}
