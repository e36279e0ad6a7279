// Stand-in for the ad SDK's install referrer (not in the tree): referrer text with click and
// install-begin times.
package com.appbrain.a;

final class ReferrerInfo {
    final int clickTimestamp;
    final int installBeginTimestamp;
    final String referrer;

    ReferrerInfo(int clickTimestamp, int installBeginTimestamp, String referrer) {
        this.clickTimestamp = clickTimestamp;
        this.installBeginTimestamp = installBeginTimestamp;
        this.referrer = referrer;
    }
}
