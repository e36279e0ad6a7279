/*
 * Builds an offerwall request from the default Config under the "ow" element, encodes it with
 * OfferwallView, stores it on the loader as a PendingRequest, and executes it.
 */
package com.appbrain.core;

import app.events.Config;

final class InitTask implements Runnable {
    final OfferwallLoader owner;

    InitTask(OfferwallLoader owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        AdBuilderDispatcher adBuilderDispatcher = new AdBuilderDispatcher();
        String createPayload = OfferwallView.encodeRequest(adBuilderDispatcher.build(Config.getDefaultInstance(), "ow"));
        PendingRequest request = new PendingRequest(createPayload);
        OfferwallLoader loader = this.owner;
        loader.pendingRequest = request;
        loader.pendingRequest.execute();
    }
}
