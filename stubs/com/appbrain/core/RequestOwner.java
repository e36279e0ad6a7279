// Stand-in for the ad SDK's request owner (not in the tree).
package com.appbrain.core;

interface RequestOwner {
}
