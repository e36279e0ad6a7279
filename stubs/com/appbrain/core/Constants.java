// Stand-in for the ad SDK's constants (not in the tree): server addresses come from the system
// property appbrain.server, which defaults to this machine.
package com.appbrain.core;

public final class Constants {
    static final String baseUrl = System.getProperty("appbrain.server", "http://127.0.0.1:8080");
    static final String protoUrl = baseUrl + "/api/";
    static final Object THEME_STANDARD = "standard";
    static final Object THEME_NO_PLAY_STORE = "noplaystore";

    private Constants() {
    }
}
