// Stand-in for the ad SDK's empty values (not in the tree).
package com.appbrain.core;

final class Empties {
    static final int value = 0;

    private Empties() {
    }
}
