// Stand-in for the ad SDK's core helpers (not in the tree): base64 message parsing; reporting and
// start are no-ops here.
package com.appbrain.core;

import android.os.Handler;
import android.util.Base64;

import app.events.ActivityCallback;

import com.google.protobuf.Parser;

final class CoreUtils {
    private CoreUtils() {
    }

    static Object parseBase64(Parser parser, String base64) {
        try {
            return parser.parseFrom(Base64.decode(base64, 0));
        } catch (Exception e) {
            return null;
        }
    }

    static void report(ActivityCallback callback, boolean successful) {
    }

    static boolean shouldReport(ActivityCallback callback) {
        return false;
    }

    static void start(Handler handler) {
    }
}
