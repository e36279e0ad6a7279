/*
 * Builds EventEnvelope messages starting from EventEnvelope.DEFAULT_INSTANCE, and sends its only
 * setter through EventEnvelope.setEventData.
 */
package app.events;

import com.google.protobuf.GeneratedMessageLite.Builder;

public final class EventBuilder extends Builder {
    private EventBuilder() {
        super(EventEnvelope.DEFAULT_INSTANCE);
    }

    /**
     * The int argument is unused; it just gives package code a non-private constructor.
     */
    EventBuilder(int ignored) {
        this();
    }

    /**
     * Calls copyOnWrite, then hands the stored EventEnvelope to EventEnvelope.setEventData.
     */
    public final void setKind(Payload clickRangeListener) {
        copyOnWrite();
        EventEnvelope.setEventData((EventEnvelope) this.instance, clickRangeListener);
    }
}
