/*
 * Service connection that hands the connected service's binder to a blocking queue. A thread that
 * bound the service can then wait on the queue for the binder instead of using a callback.
 */
package com.appbrain.a;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import java.util.concurrent.LinkedBlockingQueue;

final class BinderQueueConnection implements ServiceConnection {
    /**
     * Shared with the code that waits for the binder. This connection only adds to it.
     */
    final LinkedBlockingQueue a;

    BinderQueueConnection(LinkedBlockingQueue linkedBlockingQueue) {
        this.a = linkedBlockingQueue;
    }

    @Override
    public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        // Hands the binder to whoever waits on the queue. If put is interrupted, the binder is
        // dropped.
        try {
            this.a.put(iBinder);
        } catch (InterruptedException unused) {
        }
    }

    /**
     * A disconnect is ignored, and any binder already queued stays in the queue.
     */
    @Override
    public final void onServiceDisconnected(ComponentName componentName) {
    }
}
