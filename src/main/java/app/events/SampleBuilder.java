package app.events;

public final class SampleBuilder extends f2.j0_2<Sample, SampleBuilder> {
    private SampleBuilder() {
        super(Sample.DEFAULT_INSTANCE);
    }

    /**
     * The ignored int only lets package code such as Sample.q reach the private constructor.
     */
    SampleBuilder(int ignored) {
        this();
    }

    public final void setTimestamp(long value) {
        k();
        Sample sample = (Sample) this.u_2;
        sample.bits |= 2;
        sample.timestamp = value;
    }

    public final void setCount(int value) {
        k();
        Sample sample = (Sample) this.u_2;
        sample.bits |= 1;
        sample.count = value;
    }

    public final void setName(String value) {
        k();
        Sample sample = (Sample) this.u_2;
        // Throws NullPointerException on null before bit 4 is set, so a rejected name changes
        // nothing.
        value.getClass();
        sample.bits |= 4;
        sample.name = value;
    }

    public final void setLabel(String value) {
        k();
        Sample sample = (Sample) this.u_2;
        value.getClass();
        sample.bits |= 8;
        sample.label = value;
    }
}
