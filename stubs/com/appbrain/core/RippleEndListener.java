// Stand-in for the ad SDK's offerwall progress action (not in the tree): hides the loading view.
package com.appbrain.core;

final class RippleEndListener implements Runnable {
    final OfferwallChromeClient client;

    RippleEndListener(OfferwallChromeClient client) {
        this.client = client;
    }

    @Override
    public void run() {
        OfferwallView.access$1400(this.client.offerwall);
    }
}
