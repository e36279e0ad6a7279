/*
 * On click, lays the target view exactly over the anchor's area within the container by turning
 * the anchor's position into margins, then adds it. It then animates those margins to zero through
 * LayoutWrapper. A RestoreTextAction holding a localized string and the anchor's current text is
 * passed along as the completion action.
 */
package com.appbrain.core;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.support.AutoSizeTextView;
import ui.LayoutWrapper;

final class OverlayClickHandler implements View.OnClickListener {
	final LayoutWrapper controller;
	final TextView target;
	final TextView anchor;
	final RelativeLayout container;

	OverlayClickHandler(TextView target, AutoSizeTextView anchor, RelativeLayout container,
			LayoutWrapper controller) {
		this.target = target;
		this.anchor = anchor;
		this.container = container;
		this.controller = controller;
	}

	@Override
	public final void onClick(View view) {
		View target = this.target;
		// While the target already has a parent, clicks are ignored, so the overlay is added at
		// most once until it is removed.
		if (target.getParent() != null) {
			return;
		}
		TextView view2 = this.anchor;
		RelativeLayout container = this.container;
		ViewGroup parent = (ViewGroup) view2.getParent();
		int marginLeft = view2.getLeft();
		int marginTop = view2.getTop();
		int marginRight = parent.getWidth() - view2.getRight();
		int marginBottom = parent.getHeight() - view2.getBottom();
		// Walks up from the anchor's parent to the container, adding each level's offsets. For
		// example, an anchor at left 10 inside a parent at left 20 gives marginLeft 30. The anchor
		// must sit inside the container, or the walk reaches a null parent and throws.
		while (parent != container) {
			ViewGroup viewGroup = (ViewGroup) parent.getParent();
			marginLeft += parent.getLeft();
			marginTop += parent.getTop();
			marginRight += viewGroup.getWidth() - parent.getRight();
			marginBottom += viewGroup.getHeight() - parent.getBottom();
			parent = viewGroup;
		}
		// -1 is MATCH_PARENT on both axes, so the margins alone shrink the overlay to the anchor's
		// box.
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(-1, -1);
		layoutParams.leftMargin = marginLeft;
		layoutParams.topMargin = marginTop;
		layoutParams.rightMargin = marginRight;
		layoutParams.bottomMargin = marginBottom;
		target.setLayoutParams(layoutParams);
		container.addView(target);
		target.requestLayout();
		String language = container.getResources().getConfiguration().locale.getLanguage();
		String charSequence = view2.getText().toString();
		String text = LocalizedTexts.getText(17, language);
		TextView target2 = this.target;
		RestoreTextAction restoreText = new RestoreTextAction(this, text, charSequence);
		controller.getClass();
		LayoutWrapper.applyMargins(target2, 0, 0, 0, 0, restoreText);
	}
}
