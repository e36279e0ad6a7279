// Stand-in for the ad SDK's ad result (not in the tree).
package com.appbrain.core;

final class AdResult {
}
