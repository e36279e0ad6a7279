// Stand-in for the ad SDK's offerwall loader (not in the tree): its pending request.
package com.appbrain.core;

final class OfferwallLoader {
    PendingRequest pendingRequest;
}
