// Stand-in for the ad SDK's overlay state (not in the tree): the overlay and the text to put back.
package com.appbrain.a;

final class d0_2 {
    e0 c;
    CharSequence b;
}
