// Stand-in for the ad SDK's text table by id (not in the tree; not the app class of that name). Its
// texts are absent, so each gives an empty text.
package com.appbrain.core;

import java.util.Locale;

final class StatusToggleListener {
    private StatusToggleListener() {
    }

    static String getText(int id, String language) {
        return "";
    }

    static String format(int id, Locale locale) {
        return "";
    }
}
