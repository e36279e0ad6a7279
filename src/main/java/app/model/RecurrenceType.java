/*
 * Maps codes 1, 2 and 3 to names; any other code returns the text "null", not a null reference.
 */
package app.model;

public final class RecurrenceType {
    public static String typeName(int i) {
        if (i == 1) {
            return "SINGLE";
        }
        if (i == 2) {
            return "MULTIPLE";
        }
        return i == 3 ? "RANGE" : "null";
    }
}
