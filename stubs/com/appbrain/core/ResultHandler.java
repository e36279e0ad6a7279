// Stand-in for the ad SDK's result handler (not in the tree).
package com.appbrain.core;

interface ResultHandler {
    void handle(AdResult result, boolean reportStatus);
}
