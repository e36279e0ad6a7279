// Stand-in for the ad SDK's result check (not in the tree).
package com.appbrain.core;

interface ResultChecker {
    boolean isEnabled();
}
