package app.events;

/**
 * Each method calls k, then passes the Event in u_2 to a static Event method; clearRange goes
 * through Event.resetType.
 */
public final class BatchBuilder extends f2.j0_2<Event, BatchBuilder> {
    private BatchBuilder() {
        super(Event.DEFAULT_INSTANCE);
    }

    BatchBuilder(int ignored) {
        this();
    }

    public final void setRange(TimeoutBuilder timeoutBuilder) {
        k();
        Event.setRange((Event) this.u_2, timeoutBuilder);
    }

    public final void clearRange() {
        k();
        Event.resetType((Event) this.u_2);
    }

    public final void clearCount() {
        k();
        Event.clearCount((Event) this.u_2);
    }

    public final void clearLabel() {
        k();
        Event.clearLabel((Event) this.u_2);
    }
}
