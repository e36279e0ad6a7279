// Stand-in for the ad SDK's shared holder (not in the tree).
package com.appbrain.a;

final class c8_2 {
}
