/*
 * A runnable whose only action is calling ScheduledWork.process.
 */
package com.appbrain.core;

final class InvokeRunnable implements Runnable {
    @Override
    public final void run() {
        ScheduledWork.process();
    }
}
