// Stand-in for the ad SDK's string hash (not in the tree): a 64-bit FNV-1a hash of the text.
package com.appbrain.a;

public final class StringHash {
    private StringHash() {
    }

    public static long hash(String text) {
        long hash = 0xcbf29ce484222325L;
        for (int i = 0; i < text.length(); i++) {
            hash = (hash ^ text.charAt(i)) * 0x100000001b3L;
        }
        return hash;
    }
}
