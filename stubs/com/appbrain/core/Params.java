// Stand-in for the ad SDK's url parameter reader (not in the tree): the value of a key in a query
// string such as "a=1&as=1".
package com.appbrain.core;

final class Params {
    private Params() {
    }

    static String getOrDefault(String query, String key) {
        if (query != null) {
            for (String pair : query.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0 && pair.substring(0, eq).equals(key)) {
                    return pair.substring(eq + 1);
                }
            }
        }
        return null;
    }
}
