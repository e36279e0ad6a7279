/*
 * Adapts a PendingRequest to Runnable, so whichever thread runs it calls the request's execute.
 */
package com.appbrain.core;

final class CallbackRunnable implements Runnable {
    final PendingRequest task;

    CallbackRunnable(PendingRequest callback) {
        this.task = callback;
    }

    @Override
    public final void run() {
        this.task.execute();
    }
}
