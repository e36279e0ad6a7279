// Stand-in for the ad SDK's offerwall options (not in the tree).
package com.appbrain.core;

import java.io.Serializable;

final class OfferwallOptions implements Serializable {
    Object getSettings() {
        return null;
    }
}
