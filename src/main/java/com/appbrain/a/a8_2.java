/*
 * Holds one shared c8_2 instance, created when the class loads, and the constant zero.
 */
package com.appbrain.a;

final class a8_2 {
    public static final int b = 0;
    static final c8_2 a = new c8_2();
}
