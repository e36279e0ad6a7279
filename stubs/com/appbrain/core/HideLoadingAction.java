// Stand-in for the ad SDK's offerwall progress action (not in the tree): hides the loading view.
package com.appbrain.core;

final class HideLoadingAction implements Runnable {
    final OfferwallChromeClient client;

    HideLoadingAction(OfferwallChromeClient client) {
        this.client = client;
    }

    @Override
    public void run() {
        OfferwallView.hideLoadingView(this.client.offerwall);
    }
}
