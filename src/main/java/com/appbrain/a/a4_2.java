/*
 * Holds request parameters in a Serializable object. The constructor copies four arguments into t,
 * u, v and w, and splits the flags bitmask into two booleans.
 */
package com.appbrain.a;

import java.io.Serializable;

public final class a4_2 implements Serializable {
    final boolean t;
    final String u;
    final String v;
    final String w;
    final boolean x;
    final boolean y;

    public a4_2(boolean useCache, String url, String placement, String packageName, int flags) {
        this.t = useCache;
        this.u = url;
        this.v = placement;
        this.w = packageName;
        boolean secondFlag = false;
        // Bit 0 sets x and bit 1 sets y. For example, flags 3 sets both, flags 2 sets only y, and
        // flags 0 sets neither.
        this.x = (flags & 1) == 1;
        if ((flags & 2) == 2) {
            secondFlag = true;
        }
        this.y = secondFlag;
    }
}
