package app.events;

import f2.a1_2;
import f2.g1_2;
import f2.i1_2;
import f2.x0_2;

import java.io.IOException;

/**
 * Presence bits: 1 is name (field 1), 2 is size (2), 4 is timestamp (3), 8 is rank (4), 16 is
 * label (5), 32 is duration (6), 64 is priority (7). codes (field 8) is repeated and has no bit.
 */
public final class Record extends f2.t0_2<Record, RecordBuilder> implements g1_2 {
    private static volatile f2.k0_2<Record> PARSER;
    static final Record DEFAULT_INSTANCE = new Record();
    private long duration;
    private int priority;
    int bits;
    int rank;
    int size;
    String name = "";
    String label = "";
    long timestamp;
    private x0_2 codes = f2.t0_2.z();

    static {
        DEFAULT_INSTANCE.x();
    }

    private Record() {
    }

    public static RecordBuilder newBuilder() {
        return (RecordBuilder) DEFAULT_INSTANCE.y();
    }

    public static i1_2 parser() {
        return DEFAULT_INSTANCE.w();
    }

    public final boolean hasRank() {
        return (this.bits & 8) == 8;
    }

    public final int getRank() {
        return this.rank;
    }

    @Override
    public final int a() {
        int result;
        // A stored total other than -1 is returned as is.
        int cached = this.v;
        if (cached != -1) {
            return cached;
        }
        int codesSize = 0;
        if ((this.bits & 1) == 1) {
            result = f2.c0_2.p(1, this.name) + 0;
        } else {
            result = 0;
        }
        if ((this.bits & 2) == 2) {
            result += f2.c0_2.x(2, this.size);
        }
        if ((this.bits & 4) == 4) {
            result += f2.c0_2.v(3, this.timestamp);
        }
        if ((this.bits & 8) == 8) {
            result += f2.c0_2.x(4, this.rank);
        }
        if ((this.bits & 16) == 16) {
            result += f2.c0_2.p(5, this.label);
        }
        if ((this.bits & 32) == 32) {
            result += f2.c0_2.v(6, this.duration);
        }
        if ((this.bits & 64) == 64) {
            result += f2.c0_2.x(7, this.priority);
        }
        // Each code costs its E size plus one tag byte, because key 64 = 8*8 + 0 fits in one byte.
        // Three codes add three tag bytes.
        for (int index = 0; index < this.codes.size(); index++) {
            codesSize += f2.c0_2.E(this.codes.k(index));
        }
        int subtotal = result + codesSize + (this.codes.size() * 1);
        int total = this.u_2.j() + subtotal;
        this.v = total;
        return total;
    }

    @Override
    public final void f(f2.c0_2 output) throws IOException {
        if ((this.bits & 1) == 1) {
            output.m(1, this.name);
        }
        if ((this.bits & 2) == 2) {
            output.t(2, this.size);
        }
        if ((this.bits & 4) == 4) {
            output.f(3, this.timestamp);
        }
        if ((this.bits & 8) == 8) {
            output.t(4, this.rank);
        }
        if ((this.bits & 16) == 16) {
            output.m(5, this.label);
        }
        if ((this.bits & 32) == 32) {
            output.f(6, this.duration);
        }
        if ((this.bits & 64) == 64) {
            output.t(7, this.priority);
        }
        // One call per element with field 8, matching the one tag byte per element counted in a().
        for (int index = 0; index < this.codes.size(); index++) {
            output.t(8, this.codes.k(index));
        }
        this.u_2.f(output);
    }

    // Dispatches the message operation selected through the switch map.
    @Override
    protected final Object q(f2.r0 method, Object arg, Object other) {
        boolean present = true;
        switch (MethodTypeSwitchMap.switchMap[method.ordinal()]) {
            case 1:
                return new Record();
            case 2:
                return DEFAULT_INSTANCE;
            case 3:
                // g is applied to codes before null is returned; the other messages return null
                // directly here.
                this.codes.g();
                return null;
            case 4:
                return new RecordBuilder(0);
            case 5:
                f2.s0_2 visitor = (f2.s0_2) arg;
                Record record = (Record) other;
                this.name = visitor.n((this.bits & 1) == 1, this.name, (record.bits & 1) == 1, record.name);
                this.size = visitor.f(this.size, record.size, (this.bits & 2) == 2, (record.bits & 2) == 2);
                this.timestamp = visitor.d((this.bits & 4) == 4, this.timestamp, (record.bits & 4) == 4, record.timestamp);
                this.rank = visitor.f(this.rank, record.rank, hasRank(), record.hasRank());
                this.label = visitor.n((this.bits & 16) == 16, this.label, (record.bits & 16) == 16, record.label);
                this.duration = visitor.d((this.bits & 32) == 32, this.duration, (record.bits & 32) == 32, record.duration);
                // present is always true, so this argument is just the other message's bit-64
                // test.
                this.priority = visitor.f(this.priority, record.priority, (this.bits & 64) == 64, (record.bits & 64) != 64 ? false : present);
                // codes is merged through c rather than through a presence bit.
                this.codes = visitor.c(this.codes, record.codes);
                // Bits are ORed only for the visitor f2.q0_2.a.
                if (visitor == f2.q0_2.a) {
                    this.bits |= record.bits;
                }
                return this;
            case 6:
                f2.y_2 input = (f2.y_2) arg;
                boolean done = false;
                while (!done) {
                    try {
                        int key = input.a();
                        // Keys are field*8 plus wire type: 10 name, 16 size, 24 timestamp, 32
                        // rank, 42 label, 48 duration, 56 priority. Both 64 and 66 carry codes.
                        if (key == 0) {
                            done = true;
                        } else if (key != 10) {
                            if (key == 16) {
                                this.bits |= 2;
                                this.size = input.u();
                            } else if (key == 24) {
                                this.bits |= 4;
                                this.timestamp = input.j();
                            } else if (key == 32) {
                                this.bits |= 8;
                                this.rank = input.u();
                            } else if (key == 42) {
                                // label's string is read before bit 16 is set, so a failed read
                                // leaves the field unmarked.
                                String str = input.s();
                                this.bits |= 16;
                                this.label = str;
                            } else if (key == 48) {
                                this.bits |= 32;
                                this.duration = input.j();
                            } else if (key == 56) {
                                this.bits |= 64;
                                this.priority = input.u();
                            } else if (key != 64) {
                                // Field 8 arrives either one value at a time (key 64) or packed
                                // (key 66 = 8*8 + 2). Both forms append to codes, so one stream
                                // may mix them.
                                if (key != 66) {
                                    if (!u(key, input)) {
                                        done = true;
                                    }
                                } else {
                                    // Packed repeated field: read values until the length limit is reached.
                                    int limit = input.g(input.u());
                                    // The list is replaced through n only when e is false and
                                    // bytes remain, so an empty packed run leaves codes as it was.
                                    if (!this.codes.e() && input.v() > 0) {
                                        this.codes = f2.t0_2.n(this.codes);
                                    }
                                    while (input.v() > 0) {
                                        this.codes.q(input.u());
                                    }
                                    input.i(limit);
                                }
                            } else {
                                if (!this.codes.e()) {
                                    this.codes = f2.t0_2.n(this.codes);
                                }
                                this.codes.q(input.u());
                            }
                        } else {
                            String str = input.s();
                            this.bits |= 1;
                            this.name = str;
                        }
                    } catch (a1_2 e) {
                        e.b(this);
                        throw new RuntimeException(e);
                    } catch (IOException e) {
                        // Both failures surface as a RuntimeException wrapping an a1_2.
                        a1_2 wrapped = new a1_2(e.getMessage());
                        wrapped.b(this);
                        throw new RuntimeException(wrapped);
                    }
                }
                break;
            case 7:
                break;
            case 8:
                // Volatile PARSER with a locked recheck stores at most one parser.
                if (PARSER == null) {
                    synchronized (Record.class) {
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
