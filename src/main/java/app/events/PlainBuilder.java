/*
 * Builds Plain messages from Plain's default instance; it defines no setters.
 */
package app.events;

import com.google.protobuf.GeneratedMessageLite.Builder;

public final class PlainBuilder extends Builder {
    private PlainBuilder() {
        super(Plain.DEFAULT_INSTANCE);
    }

    PlainBuilder(int i) {
        this();
    }
}
