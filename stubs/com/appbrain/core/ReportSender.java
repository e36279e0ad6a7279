// Stand-in for the ad SDK's report sender (not in the tree): the ad server is not rebuilt, so a
// report sends nothing.
package com.appbrain.core;

import android.content.Context;

final class ReportSender {
    private static final ReportSender INSTANCE = new ReportSender();

    static ReportSender get() {
        return INSTANCE;
    }

    void send(Context context, boolean force) {
    }
}
