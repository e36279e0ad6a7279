package app.events;

import f2.a1_2;
import f2.g1_2;
import f2.i1_2;

import java.io.IOException;

/**
 * Presence bits: 1 is level (field 2, key 16 = 2*8), 2 is count (field 3, key 24), 4 is tag (field
 * 4, key 34 = 4*8 + 2).
 */
public final class Reading extends f2.t0_2<Reading, ReadingBuilder> implements g1_2 {
    private static volatile f2.k0_2<Reading> PARSER;
    static final Reading DEFAULT_INSTANCE = new Reading();
    private int level;
    int bits;
    int count;
    String tag = "";

    static {
        DEFAULT_INSTANCE.x();
    }

    private Reading() {
    }

    public static ReadingBuilder newBuilder() {
        return (ReadingBuilder) DEFAULT_INSTANCE.y();
    }

    public static i1_2 parser() {
        return DEFAULT_INSTANCE.w();
    }

    @Override
    public final int a() {
        // A stored total other than -1 is returned without recomputing.
        int cached = this.v;
        if (cached != -1) return cached;
        int size = (bits & 1) == 1 ? f2.c0_2.x(2, level) + 0 : 0;
        if ((bits & 2) == 2) size += f2.c0_2.x(3, count);
        if ((bits & 4) == 4) size += f2.c0_2.p(4, tag);
        int total = u_2.j() + size;
        this.v = total;
        return total;
    }

    @Override
    public final void f(f2.c0_2 output) throws IOException {
        if ((bits & 1) == 1) output.t(2, level);
        if ((bits & 2) == 2) output.t(3, count);
        if ((bits & 4) == 4) output.m(4, tag);
        u_2.f(output);
    }

    // Dispatches the message operation selected through the switch map.
    @Override
    protected final Object q(f2.r0 method, Object arg, Object other) {
        boolean present = true;
        switch (MethodTypeSwitchMap.switchMap[method.ordinal()]) {
            case 1:
                return new Reading();
            case 2:
                return DEFAULT_INSTANCE;
            case 3:
                return null;
            case 4:
                return new ReadingBuilder(0);
            case 5:
                f2.s0_2 visitor = (f2.s0_2) arg;
                Reading reading = (Reading) other;
                level = visitor.f(level, reading.level, (this.bits & 1) == 1, (reading.bits & 1) == 1);
                count = visitor.f(count, reading.count, (this.bits & 2) == 2, (reading.bits & 2) == 2);
                // present is always true, so this argument is just the other message's bit-4 test,
                // like the two lines above.
                tag = visitor.n((this.bits & 4) == 4, tag, (reading.bits & 4) != 4 ? false : present, reading.tag);
                // Bits are merged only for the visitor f2.q0_2.a.
                if (visitor == f2.q0_2.a) bits |= reading.bits;
                return this;
            case 6:
                f2.y_2 input = (f2.y_2) arg;
                boolean done = false;
                while (!done) {
                    try {
                        int key = input.a();
                        if (key == 0) {
                            done = true;
                        } else if (key == 16) {
                            bits |= 1;
                            level = input.u();
                        } else if (key == 24) {
                            bits |= 2;
                            count = input.u();
                        } else if (key != 34) {
                            // Unknown keys go to u. A false result ends the loop, as key 0 does.
                            if (!u(key, input)) done = true;
                        } else {
                            // Reading the string before setting bit 4 keeps a failed read from
                            // marking tag present.
                            String str = input.s();
                            bits |= 4;
                            tag = str;
                        }
                    } catch (a1_2 e) {
                        e.b(this);
                        throw new RuntimeException(e);
                    } catch (IOException e) {
                        // Both catch paths end in a RuntimeException whose cause is an a1_2 on
                        // which b was called with this message.
                        a1_2 wrapped = new a1_2(e.getMessage());
                        wrapped.b(this);
                        throw new RuntimeException(wrapped);
                    }
                }
                break;
            case 7:
                break;
            case 8:
                // Volatile PARSER plus the locked recheck store at most one parser.
                if (PARSER == null) {
                    synchronized (Reading.class) {
                        if (PARSER == null) PARSER = new f2.k0_2<>(DEFAULT_INSTANCE);
                    }
                }
                return PARSER;
            default:
                throw new UnsupportedOperationException();
        }
        return DEFAULT_INSTANCE;
    }
}
