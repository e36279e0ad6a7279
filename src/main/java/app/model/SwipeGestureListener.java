/*
 * On a confirmed single tap, offers the tap coordinates to each of the owner's buttons in order
 * and stops at the first one that handles it.
 */
package app.model;

import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * A tap on a swiped row goes to the first of its buttons that lies under the finger.
 */
final class SwipeGestureListener extends GestureDetector.SimpleOnGestureListener {
    private final SwipeActionCallback owner;

    SwipeGestureListener(SwipeActionCallback owner) {
        this.owner = owner;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        for (Object button : owner.buttons) {
            if (((MenuEntry) button).onClick(e.getX(), e.getY())) break;
        }
        // Returns true whether or not a button matched.
        return true;
    }
}
