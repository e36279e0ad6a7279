package com.appbrain.a;

public final class b1_2 extends m0_2 {
    public final i0_2 d;

    public final String e;

    /**
     * Adds a request and a text to m0_2. i, j and design are passed to super.
     */
    protected b1_2(i0_2 request, String text, q0_2 design, int i, int j) {
        super(i, j, design);
        this.d = request;
        this.e = text;
    }
}
