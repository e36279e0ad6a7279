package app.events;

import f2.a1_2;
import f2.g1_2;
import f2.i1_2;

import java.io.IOException;

/**
 * Presence bits: 1 is count (field 3), 2 is timestamp (field 4), 4 is name (field 5), 8 is label
 * (field 6). A field is written only when its bit is set.
 */
public final class Sample extends f2.t0_2<Sample, SampleBuilder> implements g1_2 {
    private static volatile f2.k0_2<Sample> PARSER;
    static final Sample DEFAULT_INSTANCE = new Sample();
    int bits;
    int count;
    String name = "";
    String label = "";
    long timestamp;

    static {
        DEFAULT_INSTANCE.x();
    }

    private Sample() {
    }

    public static SampleBuilder newBuilder() {
        return (SampleBuilder) DEFAULT_INSTANCE.y();
    }

    public static i1_2 parser() {
        return DEFAULT_INSTANCE.w();
    }

    public final int getCount() {
        return this.count;
    }

    public final long getTimestamp() {
        return this.timestamp;
    }

    public final String getName() {
        return this.name;
    }

    public final String getLabel() {
        return this.label;
    }

    @Override
    public final int a() {
        int timestampSize;
        // Any stored total other than -1 is returned as is, so later calls reuse the size from the
        // first computation.
        int cached = this.v;
        if (cached != -1) {
            return cached;
        }
        int countSize = (this.bits & 1) == 1 ? f2.c0_2.x(3, this.count) + 0 : 0;
        if ((this.bits & 2) == 2) {
            timestampSize = f2.c0_2.v(4, this.timestamp);
        } else {
            timestampSize = 0;
        }
        int size = countSize + timestampSize;
        if ((this.bits & 4) == 4) {
            size += f2.c0_2.p(5, this.name);
        }
        if ((this.bits & 8) == 8) {
            size += f2.c0_2.p(6, this.label);
        }
        int total = this.u_2.j() + size;
        this.v = total;
        return total;
    }

    @Override
    public final void f(f2.c0_2 output) throws IOException {
        if ((this.bits & 1) == 1) {
            output.t(3, this.count);
        }
        if ((this.bits & 2) == 2) {
            output.f(4, this.timestamp);
        }
        if ((this.bits & 4) == 4) {
            output.m(5, this.name);
        }
        if ((this.bits & 8) == 8) {
            output.m(6, this.label);
        }
        this.u_2.f(output);
    }

    // Dispatches the message operation selected through the switch map.
    @Override
    protected final Object q(f2.r0 method, Object arg, Object other) {
        switch (BackClickListener.switchMap[method.ordinal()]) {
            case 1:
                return new Sample();
            case 2:
                return DEFAULT_INSTANCE;
            case 3:
                return null;
            case 4:
                return new SampleBuilder(0);
            case 5:
                f2.s0_2 visitor = (f2.s0_2) arg;
                Sample s = (Sample) other;
                this.count = visitor.f(this.count, s.count, (this.bits & 1) == 1, (s.bits & 1) == 1);
                this.timestamp = visitor.d((this.bits & 2) == 2, this.timestamp, (s.bits & 2) == 2, s.timestamp);
                this.name = visitor.n((this.bits & 4) == 4, this.name, (s.bits & 4) == 4, s.name);
                this.label = visitor.n((this.bits & 8) == 8, this.label, (s.bits & 8) == 8, s.label);
                // The other message's presence bits are ORed in only for the visitor f2.q0_2.a;
                // any other visitor leaves these bits alone.
                if (visitor == f2.q0_2.a) {
                    this.bits |= s.bits;
                }
                return this;
            case 6:
                f2.y_2 input = (f2.y_2) arg;
                boolean done = false;
                while (!done) {
                    try {
                        int key = input.a();
                        // Key 0 ends the loop. Each key is the field number times 8 plus a wire
                        // type, e.g. 24 = 3*8 + 0 for count and 42 = 5*8 + 2 for name.
                        if (key == 0) {
                            done = true;
                        } else if (key == 24) {
                            this.bits |= 1;
                            this.count = input.u();
                        } else if (key == 32) {
                            this.bits |= 2;
                            this.timestamp = input.j();
                        } else if (key == 42) {
                            // The string is read before bit 4 is set, so a failed read leaves name
                            // unmarked.
                            String str = input.s();
                            this.bits |= 4;
                            this.name = str;
                        } else if (key != 50) {
                            // Keys matching no field go to u, and a false result stops reading.
                            if (!u(key, input)) {
                                done = true;
                            }
                        } else {
                            String str = input.s();
                            this.bits |= 8;
                            this.label = str;
                        }
                    } catch (a1_2 e) {
                        e.b(this);
                        throw new RuntimeException(e);
                    } catch (IOException e) {
                        // The IOException is rewrapped as a1_2 with the same message, so both
                        // failure paths throw a RuntimeException with an a1_2 cause.
                        a1_2 wrapped = new a1_2(e.getMessage());
                        wrapped.b(this);
                        throw new RuntimeException(wrapped);
                    }
                }
                break;
            case 7:
                break;
            case 8:
                // The volatile PARSER lets the unlocked read see a fully built parser, and the
                // locked recheck keeps it to one instance.
                if (PARSER == null) {
                    synchronized (Sample.class) {
                        if (PARSER == null) {
                            PARSER = new f2.k0_2(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            default:
                throw new UnsupportedOperationException();
        }
        return DEFAULT_INSTANCE;
    }
}
