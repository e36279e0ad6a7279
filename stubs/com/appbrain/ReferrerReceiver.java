// Stand-in for AppBrain's public ReferrerReceiver: keeps the last install referrer it is handed.
package com.appbrain;

/**
 * Unlike AppBrain's ReferrerReceiver, a BroadcastReceiver, this stub receives no broadcasts.
 */
public final class ReferrerReceiver {
    private static volatile String referrer;

    private ReferrerReceiver() {
    }

    public static void a(String installReferrer) {
        referrer = installReferrer;
    }
}
