// Stand-in for the ad SDK's activity result reporter base (not in the tree).
package com.appbrain.core;

import app.events.ActivityCallback;

abstract class RequestHandler {
    public abstract void report(ActivityCallback callback, boolean successful);

    protected abstract boolean shouldReport(ActivityCallback callback);
}
