// Stand-in for the ad SDK's hidden strings (not in the tree). They stay hidden: no text and no
// decoder, decode gives an empty name.
package com.appbrain.core;

final class EncodedStrings {
    static final String PREFS_NAME = "";
    static final String CLASS_NAME = "";
    static final String OTHER_CLASS_NAME = "";

    private EncodedStrings() {
    }

    static String decode(String encoded) {
        return "";
    }
}
