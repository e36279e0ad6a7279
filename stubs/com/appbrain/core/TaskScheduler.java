// Stand-in for the ad SDK's task scheduler (not in the tree): its clock.
package com.appbrain.core;

final class TaskScheduler {
    final Clock clock = new Clock();

    static final class Clock {
        long now() {
            return System.currentTimeMillis();
        }
    }
}
