package app.events;

public final class MetricBuilder extends f2.j0_2<Metrics, MetricBuilder> {
    private MetricBuilder() {
        super(Metrics.DEFAULT_INSTANCE);
    }

    MetricBuilder(int ignored) {
        this();
    }

    /**
     * Both setters call k first, then delegate to the matching static Metrics method.
     */
    public final void setValue(double value) {
        k();
        Metrics.setValue((Metrics) this.u_2, value);
    }

    public final void setTimestamp(long value) {
        k();
        Metrics.setTimestamp((Metrics) this.u_2, value);
    }
}
