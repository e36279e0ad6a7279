/*
 * When run, moves a DatePickerView to a stored position, either by an animated scroll or by direct
 * selection.
 */
package com.lanbenia.calendar.hk.ui;

final class ScrollToPositionRunnable implements Runnable {

    ScrollToPositionRunnable(final DatePickerView view, int idx) {
        this.view = view;
        smooth = false;
        position = idx;
    }

    final DatePickerView view;
    final boolean smooth;
    final int position;
    @Override
    public final void run() {
        // The constructor always sets smooth to false, so run takes the setSelection branch and
        // jumps without animation.
        boolean smoothScroll = smooth;
        int pos = position;
        DatePickerView view = this.view;
        if (smoothScroll) {
            view.smoothScrollToPosition(pos);
        } else {
            view.setSelection(pos);
        }
    }
}
