/*
 * Runnable that cancels the wrapped CancellableTask when run, for example after being posted to a
 * handler.
 */
package com.appbrain.a;

final class CancelTaskRunnable implements Runnable {
    final CancellableTask t;

    CancelTaskRunnable(CancellableTask target) {
        this.t = target;
    }

    @Override
    public final void run() {
        this.t.cancel();
    }
}
