/*
 * Adds two without checking the range, so a stored 0 would give 2.
 */
package app.events;

// Number of an Event2 mode from its stored value: the eight modes 1 to 8 are numbered 3 to 10,
// the range Event2's parser accepts.
final class ModeConverter {
    static int getNumber(int kind) {
        return kind + 2;
    }
}
