package app.events;

public final class EventBuilder extends f2.j0_2<EventEnvelope, EventBuilder> {
    private EventBuilder() {
        super(EventEnvelope.DEFAULT_INSTANCE);
    }

    EventBuilder(int ignored) {
        this();
    }

    /**
     * Calls k, then hands the stored EventEnvelope to EventEnvelope.setKind.
     */
    public final void setKind(ClickRangeListener clickRangeListener) {
        k();
        EventEnvelope.setKind((EventEnvelope) this.u_2, clickRangeListener);
    }
}
