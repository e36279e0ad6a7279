/*
 * Edits a copy of Reading.DEFAULT_INSTANCE by writing its package-private fields directly, setting
 * the same presence bits that Reading's parser sets: 2 for count, 4 for tag.
 */
package app.events;

import com.google.protobuf.GeneratedMessageLite.Builder;

public final class ReadingBuilder extends Builder<Reading, ReadingBuilder> {
    private ReadingBuilder() {
        super(Reading.DEFAULT_INSTANCE);
    }

    ReadingBuilder(int ignored) {
        this();
    }

    public final void setCount(int value) {
        copyOnWrite();
        Reading reading = (Reading) this.instance;
        reading.bits |= 2;
        reading.count = value;
    }

    public final void setTag(String value) {
        copyOnWrite();
        Reading reading = (Reading) this.instance;
        // Throws NullPointerException on null before bit 4 or tag changes.
        value.getClass();
        reading.bits |= 4;
        reading.tag = value;
    }
}
