package com.appbrain.a;

import com.appbrain.core.AdSizeSpec;
import com.appbrain.core.ColorScheme;

public final class b1_2 extends AdSizeSpec {
    public final i0_2 d;

    public final String e;

    /**
     * Adds a request and a text to m0_2. i, j and design are passed to super.
     */
    protected b1_2(i0_2 request, String text, ColorScheme design, int i, int j) {
        super(i, j, design);
        this.d = request;
        this.e = text;
    }
}
