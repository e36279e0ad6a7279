// Stand-in for the ad SDK's request manager (not in the tree): hands a result to its handler.
package com.appbrain.core;

final class RequestManager {
    static void handleResult(RequestManager manager, AdResult result, ResultHandler handler, boolean reportStatus) {
        handler.handle(result, reportStatus);
    }
}
