// Stand-in for the ad SDK's hidden list of package hashes (not in the tree). It stays hidden: the
// set is empty.
package com.appbrain.core;

import java.util.Collections;
import java.util.Set;

final class KnownPackages {
    static final Set HASHES = Collections.emptySet();

    private KnownPackages() {
    }
}
