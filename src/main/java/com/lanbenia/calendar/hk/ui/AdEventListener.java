package com.lanbenia.calendar.hk.ui;

/**
 * Attached by NativeAdHelper only when native media has video. Its one override ignores the event.
 */
final class AdEventListener extends o4.s {
    @Override
    public final void a() {
        // Nothing to do.
    }

}
