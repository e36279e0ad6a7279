/*
 * Immutable pair of two strings, both set in the constructor and read through getters.
 */
package app.model;

public final class LabelPair {
    private String first;
    private String second;

    public LabelPair(String first, String second) {
        this.first = first;
        this.second = second;
    }

    public final String getFirst() {
        return this.first;
    }

    public final String getSecond() {
        return this.second;
    }
}
