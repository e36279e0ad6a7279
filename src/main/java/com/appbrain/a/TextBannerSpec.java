/*
 * Extends the size spec with the request and text that a text banner is built from; both are
 * stored as given in public final fields.
 */
package com.appbrain.a;

import com.appbrain.core.AdSizeSpec;
import com.appbrain.core.ColorScheme;

public final class TextBannerSpec extends AdSizeSpec {
    public final BannerRequest request;

    public final String text;

    /**
     * Adds a request and a text to AdSizeSpec. width, height and design are passed to super.
     */
    protected TextBannerSpec(BannerRequest request, String text, ColorScheme design, int width, int height) {
        super(width, height, design);
        this.request = request;
        this.text = text;
    }
}
