// Stand-in for the ad SDK's banner request (not in the tree).
package com.appbrain.a;

public final class BannerRequest {
}
