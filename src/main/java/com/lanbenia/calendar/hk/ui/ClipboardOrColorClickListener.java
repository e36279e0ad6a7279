/*
 * Click handler whose kind picks one of two actions on untyped owner and value fields. Kind 0
 * copies the value string to the clipboard of an EventListAdapter owner and shows a success toast.
 * Any other kind opens the fill colour picker for a MainCategory owner's calendar button. Owner
 * and value must match the kind, or the casts throw ClassCastException.
 */
package com.lanbenia.calendar.hk.ui;

import android.content.ClipData;
import android.view.View;

final class ClipboardOrColorClickListener implements View.OnClickListener {
    public final int kind;
    final Object owner;
    final Object value;

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        Object value = this.value;
        Object owner = this.owner;
        switch (kind) {
            case 0:
                // Copies the item text to the clipboard
                EventListAdapter eventListAdapter = (EventListAdapter) owner;
                String text = (String) value;
                // The clip's label is the app's package id, and the clip is kept on the adapter
                // before it becomes the primary clip.
                eventListAdapter.clipData = ClipData.newPlainText(General.packageId, text);
                eventListAdapter.clipboard.setPrimaryClip(eventListAdapter.clipData);
                com.sdsmdg.tastytoast.TastyToast.makeText(eventListAdapter.context, eventListAdapter.context.getResources().getString(R.string.item_copied_to_clipboard), com.sdsmdg.tastytoast.TastyToast.LENGTH_SHORT, com.sdsmdg.tastytoast.TastyToast.SUCCESS);
                return;
            default:
                // The button's id, the button, the name string and the current calButtonColor are
                // stored on the category before showColorPicker receives the same id and colour.
                MainCategory mainCategory = (MainCategory) owner;
                ExpButton expButton = (ExpButton) value;
                mainCategory.lastSelectedIndex = expButton.getId();
                mainCategory.pendingView = expButton;
                mainCategory.colorKeyName = "btnMainCalBackColor";
                mainCategory.selectedColorValue = mainCategory.calButtonColor;
                MainCategory.showColorPicker(mainCategory, mainCategory.lastSelectedIndex, mainCategory.selectedColorValue, R.string.fill_color);
                return;
        }
    }

    /**
     * The argument order is owner, kind, value, unlike the kind-first constructor of
     * CategoryActionClickListener.
     */
    public ClipboardOrColorClickListener(Object owner, int kind, Object value) {
        this.kind = kind;
        this.owner = owner;
        this.value = value;
    }
}
