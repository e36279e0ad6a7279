/*
 * Mutable holder of two strings. Outside code can build a pair and read it, while the no-argument
 * constructor and the setters are package-private and leave both fields null until set.
 */
package com.lanbenia.calendar.hk.ui;

public final class StringPair {
    private String first;
    private String second;

    StringPair(){}

    public StringPair(String first, String second) {
        this.first = first;
        this.second = second;
    }

    public final String getSecond() {
        return this.second;
    }

    public final String getFirst() {
        return this.first;
    }

    final void setSecond(String second) {
        this.second = second;
    }

    final void setFirst(String first) {
        this.first = first;
    }
}
