/*
 * Immutable value pairing a date with a TimeZoneItem, both exposed as public final fields.
 */
package app.model;

import java.util.Date;

/**
 * A tapped row of an event list: the day it stands on and the event itself.
 */
public final class EventResult {
    public final Date date;
    public final TimeZoneItem item;

    public EventResult(Date date, TimeZoneItem item) {
        this.date = date;
        this.item = item;
    }
}
