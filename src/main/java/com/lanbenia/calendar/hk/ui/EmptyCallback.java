package com.lanbenia.calendar.hk.ui;

import callback.Callback;

/**
 * Callback that does nothing, for callers that require one.
 */
final class EmptyCallback implements Callback {
    EmptyCallback() {
    }

    @Override
    public final void call() {
    }
}
