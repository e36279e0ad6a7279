/*
 * Builder over a copy of Summary.DEFAULT_INSTANCE; it adds no setters, so only inherited builder
 * operations apply.
 */
package app.events;

import com.google.protobuf.GeneratedMessageLite.Builder;

public final class SummaryBuilder extends Builder<Summary, SummaryBuilder> {
    private SummaryBuilder() {
        super(Summary.DEFAULT_INSTANCE);
    }

    SummaryBuilder(int ignored) {
        this();
    }
}
