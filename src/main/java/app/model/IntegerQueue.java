/*
 * LinkedList whose add refuses duplicates: when the value is already present, add returns false
 * and leaves the list unchanged.
 */
package app.model;

import java.util.LinkedList;

/**
 * Queue of row positions waiting to be closed; a position already queued is not added again.
 */
final class IntegerQueue extends LinkedList<Integer> {
    @Override
    public boolean add(Integer position) {
        return !contains(position) && super.add(position);
    }
}
