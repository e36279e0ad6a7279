package app.events;

import com.google.protobuf.GeneratedMessageLite.Builder;

public final class EventBuilder3 extends Builder {
    private EventBuilder3() {
        super(Limit.DEFAULT_INSTANCE);
    }

    EventBuilder3(int i) {
        this();
    }

    /**
     * copyOnWrite() runs before each write to the wrapped Limit. New setters should keep that order.
     */
    final public void setStartCount(int value) {
        copyOnWrite();
        Limit limit = (Limit) instance;
        limit.bitField0 |= 2;
        limit.count = value;
    }

    final public void setMode(int value) {
        copyOnWrite();
        Limit.setKind((Limit) instance, value);
    }

}
