/*
 * Builds Event messages on a private copy of Event.DEFAULT_INSTANCE and leaves all field logic to
 * static Event methods. setRange hands its TimeoutBuilder to Event.setTimeout, clearCount runs
 * Event.setDefaultSampleRate and clearLabel runs Event.setComebackName.
 */
package app.events;

import com.google.protobuf.GeneratedMessageLite.Builder;

/**
 * Each method calls copyOnWrite, then passes instance to a static Event method; clearRange goes
 * through Event.resetType.
 */
public final class BatchBuilder extends Builder {
    private BatchBuilder() {
        super(Event.DEFAULT_INSTANCE);
    }

    /**
     * Package-private constructor; the int argument is unused and only sets this overload apart
     * from the private no-argument one.
     */
    BatchBuilder(int ignored) {
        this();
    }

    public final void setRange(TimeoutBuilder timeoutBuilder) {
        copyOnWrite();
        Event.setTimeout((Event) this.instance, timeoutBuilder);
    }

    public final void clearRange() {
        copyOnWrite();
        Event.resetType((Event) this.instance);
    }

    public final void clearCount() {
        copyOnWrite();
        Event.setDefaultSampleRate((Event) this.instance);
    }

    public final void clearLabel() {
        copyOnWrite();
        Event.setComebackName((Event) this.instance);
    }
}
