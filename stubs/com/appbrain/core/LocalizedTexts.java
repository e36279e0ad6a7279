// Stand-in for the ad SDK's text table by id (not in the tree). Its texts are absent, so each gives
// an empty text.
package com.appbrain.core;

import java.util.Locale;

final class LocalizedTexts {
    private LocalizedTexts() {
    }

    static String getText(int id, String language) {
        return "";
    }

    static String format(int id, Locale locale) {
        return "";
    }
}
