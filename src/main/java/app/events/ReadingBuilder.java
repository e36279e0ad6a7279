package app.events;

public final class ReadingBuilder extends f2.j0_2<Reading, ReadingBuilder> {
    private ReadingBuilder() {
        super(Reading.DEFAULT_INSTANCE);
    }

    ReadingBuilder(int ignored) {
        this();
    }

    public final void setCount(int value) {
        k();
        Reading reading = (Reading) this.u_2;
        reading.bits |= 2;
        reading.count = value;
    }

    public final void setTag(String value) {
        k();
        Reading reading = (Reading) this.u_2;
        value.getClass();
        reading.bits |= 4;
        reading.tag = value;
    }
}
