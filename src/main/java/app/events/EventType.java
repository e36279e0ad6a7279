/*
 * Identity mapping: getNumber returns its argument unchanged, with no range check.
 */
package app.events;

// Number of an Event type or a Limit kind from its stored value: both enums number their two
// values 1 and 2, in declaration order.
final class EventType {
    static int getNumber(int kind) {
        return kind;
    }
}
