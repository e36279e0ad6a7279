package app.events;

public final class EventBuilder3 extends f2.j0_2 {
    private EventBuilder3() {
        super(Limit.DEFAULT_INSTANCE);
    }

    EventBuilder3(int i) {
        this();
    }

    /**
     * k() runs before each write to the wrapped Limit. New setters should keep that order.
     */
    final public void setStartCount(int value) {
        k();
        Limit limit = (Limit) u_2;
        limit.bitField0 |= 2;
        limit.count = value;
    }

    final public void setMode(int value) {
        k();
        Limit.setKind((Limit) u_2, value);
    }

}
