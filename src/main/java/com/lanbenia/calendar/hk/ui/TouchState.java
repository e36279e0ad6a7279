/*
 * Holder for a gesture's start point, slop, finger count, pointer id.
 */
package com.lanbenia.calendar.hk.ui;

final class TouchState {
    float downX;
    float downY;
    float slop;
    int fingerCount;
    int pointerId = Integer.MIN_VALUE;
}
