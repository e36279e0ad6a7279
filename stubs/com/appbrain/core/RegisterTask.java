// Stand-in for the ad SDK's registration task (not in the tree): keeps the registration under its
// id.
package com.appbrain.core;

import api.Registration;

final class RegisterTask implements Runnable {
    final int id;
    final Registration registration;

    RegisterTask(int id, Registration registration) {
        this.id = id;
        this.registration = registration;
    }

    @Override
    public void run() {
        IdRegistry.pending.put(this.id, this.registration);
    }
}
