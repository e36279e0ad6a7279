/*
 * Sets five of Record's seven singular fields on a copy of Record.DEFAULT_INSTANCE, writing each
 * value and its presence bit straight into the package-private fields. duration, priority and
 * codes have no setter here.
 */
package app.events;

import com.google.protobuf.GeneratedMessageLite.Builder;

public final class RecordBuilder extends Builder<Record, RecordBuilder> {
    private RecordBuilder() {
        super(Record.DEFAULT_INSTANCE);
    }

    RecordBuilder(int ignored) {
        this();
    }

    public final void setTimestamp(long value) {
        copyOnWrite();
        Record record = (Record) this.instance;
        record.bits |= 4;
        record.timestamp = value;
    }

    public final void setSize(int value) {
        copyOnWrite();
        Record record = (Record) this.instance;
        record.bits |= 2;
        record.size = value;
    }

    public final void setName(String value) {
        copyOnWrite();
        Record record = (Record) this.instance;
        // A null name throws NullPointerException here, after copyOnWrite but before bit 1 or the
        // field changes.
        value.getClass();
        record.bits |= 1;
        record.name = value;
    }

    public final void setLabel(String value) {
        copyOnWrite();
        Record record = (Record) this.instance;
        // Same null check for label, made before bit 16 is set.
        value.getClass();
        record.bits |= 16;
        record.label = value;
    }

    public final void setRank(int value) {
        copyOnWrite();
        Record record = (Record) this.instance;
        record.bits |= 8;
        record.rank = value;
    }
}
