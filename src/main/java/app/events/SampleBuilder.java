/*
 * Sets Sample's four fields on a copy of Sample.DEFAULT_INSTANCE, writing each value with the same
 * presence bit the parser uses: 1 count, 2 timestamp, 4 name, 8 label.
 */
package app.events;

import com.google.protobuf.GeneratedMessageLite.Builder;

public final class SampleBuilder extends Builder<Sample, SampleBuilder> {
    private SampleBuilder() {
        super(Sample.DEFAULT_INSTANCE);
    }

    SampleBuilder(int ignored) {
        this();
    }

    public final void setTimestamp(long value) {
        copyOnWrite();
        Sample sample = (Sample) this.instance;
        sample.bits |= 2;
        sample.timestamp = value;
    }

    public final void setCount(int value) {
        copyOnWrite();
        Sample sample = (Sample) this.instance;
        sample.bits |= 1;
        sample.count = value;
    }

    public final void setName(String value) {
        copyOnWrite();
        Sample sample = (Sample) this.instance;
        // A null value throws NullPointerException before bit 4 or name is touched; setLabel
        // checks the same way.
        value.getClass();
        sample.bits |= 4;
        sample.name = value;
    }

    public final void setLabel(String value) {
        copyOnWrite();
        Sample sample = (Sample) this.instance;
        value.getClass();
        sample.bits |= 8;
        sample.label = value;
    }
}
