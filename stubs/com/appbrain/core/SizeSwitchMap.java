// Stand-in for the ad SDK's switch map of the size types (not in the tree).
package com.appbrain.core;

final class SizeSwitchMap {
    static final int[] mapping = {1, 2, 3};

    private SizeSwitchMap() {
    }
}
