package app.events;

import com.google.protobuf.GeneratedMessageLite.Builder;

public final class MetricBuilder extends Builder {
    private MetricBuilder() {
        super(Metrics.DEFAULT_INSTANCE);
    }

    MetricBuilder(int ignored) {
        this();
    }

    /**
     * Both setters call copyOnWrite first, then delegate to the matching static Metrics method.
     */
    public final void setValue(double value) {
        copyOnWrite();
        Metrics.setRatio((Metrics) this.instance, value);
    }

    public final void setTimestamp(long value) {
        copyOnWrite();
        Metrics.setValue((Metrics) this.instance, value);
    }
}
