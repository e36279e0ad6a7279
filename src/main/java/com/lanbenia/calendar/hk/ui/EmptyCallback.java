/*
 * Receives the mobile ads initialization-complete callback and ignores the status, because the
 * callback body is empty.
 */
package com.lanbenia.calendar.hk.ui;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

final class EmptyCallback implements OnInitializationCompleteListener {
    EmptyCallback() {
    }

    @Override
    public final void onInitializationComplete(InitializationStatus status) {
    }
}
