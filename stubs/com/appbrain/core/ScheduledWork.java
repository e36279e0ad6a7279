// Stand-in for the ad SDK's scheduled work (not in the tree): nothing is scheduled.
package com.appbrain.core;

final class ScheduledWork {
    private ScheduledWork() {
    }

    static void process() {
    }
}
