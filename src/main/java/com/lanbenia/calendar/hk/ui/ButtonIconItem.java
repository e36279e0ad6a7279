/*
 * Holds one icon button's state: its drawable, size, enabled and selected flags, list position and
 * string entries. Instances come only from create, which loads the drawable from resources and
 * stores the size as given. Position starts at -1 until setPosition is called. Size has no setter,
 * so it keeps the value given to create, and clone yields a copy that shares the same Drawable and
 * entries array.
 */
package com.lanbenia.calendar.hk.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;

public final class ButtonIconItem implements Cloneable {

	private boolean enabled = true;
	private boolean selected = false;
	private int position = -1;
	private Drawable icon;
	private float size;
	private String[] entries;

	public static ButtonIconItem create(Context context, int drawableRes, float sizeInDp) {
		ButtonIconItem newItem = new ButtonIconItem();
		newItem.enabled = true;
		newItem.size = sizeInDp;
		newItem.icon = context.getResources().getDrawable(drawableRes);
		return newItem;
	}

	@Override
	protected Object clone() throws CloneNotSupportedException {
		// super.clone already copies every field, so the assignments below copy the same values
		// again; the icon and entries references end up shared between the original and the copy.
		ButtonIconItem buttonIconItem = (ButtonIconItem) super.clone();
		buttonIconItem.enabled = enabled;
		buttonIconItem.position = position;
		buttonIconItem.selected = selected;
		buttonIconItem.icon = icon;
		buttonIconItem.size = size;
		buttonIconItem.entries = entries;
		return buttonIconItem;
	}

	/**
	 * A private constructor makes create the only way to get an instance, so the drawable and size
	 * are always set.
	 */
	private ButtonIconItem() {
	}

	public final int getPosition() {
		return position;
	}

	public final Drawable getIcon() {
		return icon;
	}

	public float getSize() {
		return size;
	}

	public final String[] getEntries() {
		return entries;
	}

	public final boolean isEnabled() {
		return enabled;
	}

	public final boolean isSelected() {
		return selected;
	}

	public final void setPosition(int pos) {
		position = pos;
	}

	public final void setIcon(Drawable i) {
		icon = i;
	}

	public final void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	public final void setSelected(boolean selected) {
		this.selected = selected;
	}

	public final void setEntries(String[] entries) {
		this.entries = entries;
	}
}
