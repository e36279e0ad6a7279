// Stand-in for the ad SDK's registration update (not in the tree): drops the registration of an id
// once it has an answer.
package com.appbrain.core;

final class UpdateTask implements Runnable {
    final int id;
    final int state;

    UpdateTask(int id, int state) {
        this.id = id;
        this.state = state;
    }

    @Override
    public void run() {
        IdRegistry.pending.remove(this.id);
    }
}
