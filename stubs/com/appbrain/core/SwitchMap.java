// Stand-in for the ad SDK's switch map of the render modes (not in the tree).
package com.appbrain.core;

final class SwitchMap {
    static final int[] modeIndex = {1, 2, 3};

    private SwitchMap() {
    }
}
