// Stand-in for the ad SDK's value encoder (not in the tree): url-encodes the text of a value.
package com.appbrain.core;

import android.net.Uri;

final class Encoder {
    private Encoder() {
    }

    static String encode(Object value) {
        return value == null ? "" : Uri.encode(value.toString());
    }
}
