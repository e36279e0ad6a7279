/*
 * Predicate that tells whether a given Event is selected.
 */
package com.appbrain.core;

import app.events.Event;

public interface EventFilter {
    boolean matches(Event event);
}
