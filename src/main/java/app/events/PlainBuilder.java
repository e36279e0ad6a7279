package app.events;

/**
 * Wraps Plain's default instance and adds no setters of its own.
 */
public final class PlainBuilder extends f2.j0_2 {
    private PlainBuilder() {
        super(Plain.DEFAULT_INSTANCE);
    }

    PlainBuilder(int i) {
        this();
    }
}
