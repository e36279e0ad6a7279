// Stand-in for the ad SDK's overlay animation owner (not in the tree).
package com.appbrain.a;

final class OverlayAnimation {
    OverlayState state;
}
