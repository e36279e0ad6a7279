// Stand-in for the ad SDK's cancellable task (not in the tree).
package com.appbrain.a;

final class CancellableTask {
    boolean cancelled;

    void cancel() {
        this.cancelled = true;
    }
}
