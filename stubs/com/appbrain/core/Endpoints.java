// Stand-in for the ad SDK's endpoints (not in the tree): the config service under the server
// address of Constants.
package com.appbrain.core;

final class Endpoints {
    static final String CONFIG = Constants.baseUrl + "/config/";

    private Endpoints() {
    }
}
