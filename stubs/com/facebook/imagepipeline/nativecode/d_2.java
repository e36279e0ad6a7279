// Stand-in for the ad SDK's string hash (not in the tree, and not Fresco: the copy calls it under
// this name): a 64-bit FNV-1a hash of the text.
package com.facebook.imagepipeline.nativecode;

public final class d_2 {
    private d_2() {
    }

    public static long a(String text) {
        long hash = 0xcbf29ce484222325L;
        for (int i = 0; i < text.length(); i++) {
            hash = (hash ^ text.charAt(i)) * 0x100000001b3L;
        }
        return hash;
    }
}
