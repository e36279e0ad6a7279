/*
 * Implements both RequestHandler hooks by passing the callback straight to CoreUtils' report and
 * shouldReport.
 */
package com.appbrain.core;

import app.events.ActivityCallback;

final class DefaultRequestHandler extends RequestHandler {
    DefaultRequestHandler() {
    }

    @Override
    public final void report(ActivityCallback callback, boolean successful) {
        CoreUtils.report(callback, successful);
    }

    @Override
    protected final boolean shouldReport(ActivityCallback callback) {
        return CoreUtils.shouldReport(callback);
    }
}
