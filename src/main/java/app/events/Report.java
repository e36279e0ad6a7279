package app.events;

import f2.a1_2;
import f2.g1_2;
import f2.y0;

import java.io.IOException;
import java.util.ArrayList;

/**
 * Bits: 1 payload, 2 label, 4 timestamp, 8 level, 16 flagged, 32 rank. items (field 2) has no bit:
 * each entry is written whenever the list is non-empty. Field 3 is not used.
 */
public final class Report extends f2.t0_2 implements g1_2 {
    int bitField0;
    Payload payload;
    private y0 items;
    String label;
    static final Report DEFAULT_INSTANCE;
    private static volatile f2.k0_2 PARSER;

    static {
        Report plain = new Report();
        DEFAULT_INSTANCE = plain;
        plain.x();
    }

    private Report() {
        // items and label start non-null, so size and write never meet null there.
        y0 emptyStringArray = f2.t0_2.B();
        this.items = emptyStringArray;
        this.label = "";
    }

    public static LimitBuilder newBuilder() {
        return (LimitBuilder) DEFAULT_INSTANCE.y();
    }

    /**
     * When e() reports false, items is replaced by o(items) before anything is added. Every add
     * path (here, addAllItems and parsing) does this first.
     */
    static void addWildcardItem(Report report) {
        if (!report.items.e()) {
            report.items = f2.t0_2.o(report.items);
        }
        report.items.add("ALL");
    }

    final public boolean hasLabel() {
        return (this.bitField0 & 2) == 2;
    }

    static void addAllItems(Report report, ArrayList list) {
        if (!report.items.e()) {
            report.items = f2.t0_2.o(report.items);
        }
        f2.b_2.h(list, report.items);
    }

    final public String getLabel() {
        return this.label;
    }

    final public boolean hasLevel() {
        return (this.bitField0 & 8) == 8;
    }

    long timestamp;
    int level;
    boolean flagged;
    int rank;

    public final int getLevel() {
        return this.level;
    }

    @Override
    public final int a() {
        int serializedSize = this.v;
        if (serializedSize != -1) {
            return serializedSize;
        }
        int size = 0;
        if ((this.bitField0 & 1) == 1) {
            Payload payload = this.payload;
            if (payload == null) {
                payload = Payload.getDefaultInstance();
            }
            size = 0 + f2.c0_2.o(1, payload);
        }
        for (int i = 0; i < this.items.size(); i++) {
            size += f2.c0_2.r((String) this.items.get(i));
        }
        // Each item also needs one tag byte, since tag 18 (field 2, length-delimited) fits in a
        // single byte. For example, three items add 3 bytes.
        int size2 = size + (this.items.size() * 1);
        if ((this.bitField0 & 2) == 2) {
            size2 += f2.c0_2.p(4, this.label);
        }
        if ((this.bitField0 & 4) == 4) {
            size2 += f2.c0_2.v(5, this.timestamp);
        }
        if ((this.bitField0 & 8) == 8) {
            size2 += f2.c0_2.x(6, this.level);
        }
        if ((this.bitField0 & 16) == 16) {
            size2 += f2.c0_2.C(7);
        }
        if ((this.bitField0 & 32) == 32) {
            size2 += f2.c0_2.x(8, this.rank);
        }
        int size3 = size2 + u_2.j();
        this.v = size3;
        return size3;
    }

    @Override
    public final void f(f2.c0_2 codedOutput) throws IOException {
        if ((this.bitField0 & 1) == 1) {
            Payload payload = this.payload;
            if (payload == null) {
                payload = Payload.getDefaultInstance();
            }
            codedOutput.h(1, payload);
        }
        for (int i = 0; i < this.items.size(); i++) {
            codedOutput.m(2, (String) this.items.get(i));
        }
        if ((this.bitField0 & 2) == 2) {
            codedOutput.m(4, this.label);
        }
        if ((this.bitField0 & 4) == 4) {
            codedOutput.f(5, this.timestamp);
        }
        if ((this.bitField0 & 8) == 8) {
            codedOutput.t(6, this.level);
        }
        if ((this.bitField0 & 16) == 16) {
            codedOutput.i(7, this.flagged);
        }
        if ((this.bitField0 & 32) == 32) {
            codedOutput.t(8, this.rank);
        }
        u_2.f(codedOutput);
    }

    @Override
    protected final Object q(f2.r0 methodToInvoke, Object arg0, Object arg1) {
        switch (s.$SwitchMap$f2$r0[methodToInvoke.ordinal()]) {
            case 1:
                return new Report();
            case 2:
                return DEFAULT_INSTANCE;
            case 3:
                // Unlike the other messages, case 3 calls g() on items before returning null.
                this.items.g();
                return null;
            case 4:
                return new LimitBuilder(0);
            case 5:
                f2.s0_2 visitor = (f2.s0_2) arg0;
                Report other = (Report) arg1;
                this.payload = (Payload) visitor.e(this.payload, other.payload);
                this.items = visitor.a(this.items, other.items);
                // hasLabel and hasLevel test the same bits 2 and 8 that size and write use.
                this.label = visitor.n(hasLabel(), this.label, other.hasLabel(), other.label);
                this.timestamp = visitor.d((this.bitField0 & 4) == 4, this.timestamp, (other.bitField0 & 4) == 4, other.timestamp);
                this.level = visitor.f(this.level, other.level, hasLevel(), other.hasLevel());
                this.flagged = visitor.i((this.bitField0 & 16) == 16, this.flagged, (other.bitField0 & 16) == 16, other.flagged);
                this.rank = visitor.f(this.rank, other.rank, (this.bitField0 & 32) == 32, (other.bitField0 & 32) == 32);
                if (visitor == f2.q0_2.a) {
                    this.bitField0 |= other.bitField0;
                }
                return this;
            case 6:
                f2.y_2 input = (f2.y_2) arg0;
                f2.e0 extensionRegistry = (f2.e0) arg1;
                boolean done = false;
                while (!done) {
                    try {
                        int nextTag = input.a();
                        if (nextTag == 0) {
                            done = true;
                        } else if (nextTag == 10) {
                            PayloadBuilder builder = (this.bitField0 & 1) == 1 ? (PayloadBuilder) this.payload.y() : null;
                            this.payload = (Payload) input.d(Payload.parser(), extensionRegistry);
                            if (builder != null) {
                                builder.j(this.payload);
                                this.payload = (Payload) builder.l();
                            }
                            this.bitField0 |= 1;
                        } else if (nextTag == 18) {
                            // Each tag 18 appends one item, so values keep their arrival order and
                            // duplicates are kept.
                            String s = input.s();
                            if (!this.items.e()) {
                                this.items = f2.t0_2.o(this.items);
                            }
                            this.items.add(s);
                        } else if (nextTag == 34) {
                            String s2 = input.s();
                            this.bitField0 |= 2;
                            this.label = s2;
                        } else if (nextTag == 40) {
                            this.bitField0 |= 4;
                            this.timestamp = input.j();
                        } else if (nextTag == 48) {
                            this.bitField0 |= 8;
                            this.level = input.u();
                        } else if (nextTag == 56) {
                            this.bitField0 |= 16;
                            this.flagged = input.r();
                        } else if (nextTag == 64) {
                            this.bitField0 |= 32;
                            this.rank = input.u();
                        } else if (!u(nextTag, input)) {
                            done = true;
                        }
                    } catch (a1_2 e) {
                        e.b(this);
                        throw new RuntimeException(e);
                    } catch (IOException e2) {
                        String message = e2.getMessage();
                        a1_2 exception = new a1_2(message);
                        exception.b(this);
                        throw new RuntimeException(exception);
                    }
                }
                return DEFAULT_INSTANCE;
            case 7:
                return DEFAULT_INSTANCE;
            case 8:
                // Double-checked creation under the class lock, so only one parser is ever stored.
                f2.k0_2 parser = PARSER;
                if (parser == null) {
                    synchronized (Report.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new f2.k0_2(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }
}
