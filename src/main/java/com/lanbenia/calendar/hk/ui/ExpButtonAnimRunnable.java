/*
 * If the blur task still has a callback, shows the given bitmap in the button's image view, added
 * to fill the callback's root view. The image fades in from transparent to opaque, then the
 * button's view is added after it and the button is reset to idle with fresh rects and no
 * selection.
 */
package com.lanbenia.calendar.hk.ui;

import android.animation.ObjectAnimator;
import android.graphics.Bitmap;
import android.view.ViewGroup;

final class ExpButtonAnimRunnable implements Runnable {
	final BlurRunnable owner;

	final Bitmap bitmap;

	ExpButtonAnimRunnable(BlurRunnable blurRunnable,
                          Bitmap bitmap) {
		super();
		owner = blurRunnable;
		this.bitmap = bitmap;
	}

	@Override
	public void run() {
		BlurTask task;
		ExpButtonCallback callback;
		ExpButton button;
		ViewGroup container;
		// A null callback means there is nothing to show, so the bitmap is ignored.
		if (owner.task.callback != null) {
			task = owner.task;
			callback = (ExpButtonCallback) task.callback;
			button = callback.btn;
			button.imageView.setImageBitmap(bitmap);
			container = callback.rootView;
			container.setDrawingCacheEnabled(false);
			container
					.addView(button.imageView,
                            new ViewGroup.LayoutParams(-1, -1));
			button.fadeAnimator = ObjectAnimator.ofFloat(
					button.imageView, "alpha",
                            new float[] { 0.0F, 1.0F }).setDuration(
					button.fadeDuration);
			if (button.fadeListener != null) {
				button.fadeAnimator.removeListener(button.fadeListener);
			}
			button.fadeAnimator.start();
			container.addView(button.view);
			button.clearState();
			ExpButtonView.setStateIdle(button.view);
			ExpButtonView.layoutRects(button.view);
			button.view.resetSelection();
		}
	}
}
