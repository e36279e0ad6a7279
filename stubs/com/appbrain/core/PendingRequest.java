// Stand-in for the ad SDK's pending offerwall request (not in the tree): the encoded request; the
// ad service is not rebuilt, so executing it sends nothing.
package com.appbrain.core;

final class PendingRequest {
    final String data;

    PendingRequest(String data) {
        this.data = data;
    }

    void execute() {
    }
}
