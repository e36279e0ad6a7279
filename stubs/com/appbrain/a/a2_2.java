// Stand-in for the ad SDK's install referrer (not in the tree): referrer text with click and
// install-begin times.
package com.appbrain.a;

final class a2_2 {
    final int b;
    final int c;
    final String a;

    a2_2(int clickTimestamp, int installBeginTimestamp, String referrer) {
        this.b = clickTimestamp;
        this.c = installBeginTimestamp;
        this.a = referrer;
    }
}
