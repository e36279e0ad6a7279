// Stand-in for the ad SDK's cancellable task (not in the tree).
package com.appbrain.a;

final class c7_2 {
    boolean cancelled;

    void cancel() {
        this.cancelled = true;
    }
}
