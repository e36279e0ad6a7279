// Stand-in for the ad SDK's delayed install check (not in the tree).
package com.appbrain.core;

final class PendingCheckTask implements Runnable {
    final String packageName;

    PendingCheckTask(String packageName) {
        this.packageName = packageName;
    }

    @Override
    public void run() {
    }
}
