/*
 * Indexed by case ordinal: entry i holds label i + 1, for example PAYLOAD_NOT_SET (ordinal 2)
 * gives 3.
 */
package app.events;

// Maps the ordinal of Event's payload case (TIMEOUT, SUMMARY, PAYLOAD_NOT_SET) to the case labels
// of the oneof switch in Event's visit.
final class FieldTypeMaps {
    static final int[] oneofCaseMap = {1, 2, 3};
}
