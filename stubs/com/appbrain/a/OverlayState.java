// Stand-in for the ad SDK's overlay state (not in the tree): the overlay and the text to put back.
package com.appbrain.a;

final class OverlayState {
    TextOverlay overlay;
    CharSequence text;
}
