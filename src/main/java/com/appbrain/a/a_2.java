/*
 * Declares three no-argument void methods, c, e and g, for implementers.
 */
package com.appbrain.a;

public interface a_2 {
    void c();
    void e();
    void g();
}
