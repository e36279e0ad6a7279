package app.events;

import f2.a1_2;
import f2.g1_2;
import f2.i1_2;

import java.io.IOException;

/**
 * Presence bits: 1 is title (field 1, key 10 = 1*8 + 2), 2 is enabled (field 2, key 16 = 2*8 + 0).
 * Only fields with their bit set are written.
 */
public final class Summary extends f2.t0_2<Summary, SummaryBuilder> implements g1_2 {
    private static volatile f2.k0_2<Summary> PARSER;
    static final Summary DEFAULT_INSTANCE = new Summary();
    private int bits;

    private boolean enabled;
    private String title = "";

    static {
        DEFAULT_INSTANCE.x();
    }

    private Summary() {
    }

    public static Summary getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static i1_2 parser() {
        return DEFAULT_INSTANCE.w();
    }

    public final String getTitle() {
        return this.title;
    }

    public final boolean isEnabled() {
        return this.enabled;
    }

    @Override
    public final int a() {
        int titleSize;
        // Any stored total other than -1 is reused.
        int cached = this.v;
        if (cached != -1) {
            return cached;
        }
        int enabledSize = 0;
        if ((this.bits & 1) == 1) {
            titleSize = f2.c0_2.p(1, this.title);
        } else {
            titleSize = 0;
        }
        if ((this.bits & 2) == 2) {
            // enabled's size comes from its field number alone, never from the boolean value.
            enabledSize = 0 + f2.c0_2.C(2);
        }
        int total = this.u_2.j() + titleSize + enabledSize;
        this.v = total;
        return total;
    }

    @Override
    public final void f(f2.c0_2 output) throws IOException {
        if ((this.bits & 1) == 1) {
            output.m(1, this.title);
        }
        if ((this.bits & 2) == 2) {
            output.i(2, this.enabled);
        }
        this.u_2.f(output);
    }

    // Dispatches the message operation selected through the switch map.
    @Override
    protected final Object q(f2.r0 method, Object arg, Object other) {
        switch (BackClickListener.switchMap[method.ordinal()]) {
            case 1:
                return new Summary();
            case 2:
                return DEFAULT_INSTANCE;
            case 3:
                return null;
            case 4:
                return new SummaryBuilder(0);
            case 5:
                f2.s0_2 visitor = (f2.s0_2) arg;
                Summary summary = (Summary) other;
                this.title = visitor.n((this.bits & 1) == 1, this.title, (summary.bits & 1) == 1, summary.title);
                this.enabled = visitor.i((this.bits & 2) == 2, this.enabled, (summary.bits & 2) == 2, summary.enabled);
                // Only the visitor f2.q0_2.a ORs the other message's bits into these.
                if (visitor == f2.q0_2.a) {
                    this.bits |= summary.bits;
                }
                return this;
            case 6:
                f2.y_2 input = (f2.y_2) arg;
                boolean done = false;
                while (!done) {
                    try {
                        int key = input.a();
                        if (key == 0) {
                            done = true;
                        } else if (key != 10) {
                            // Any key other than 10 or 16 goes to u, and a false result ends the
                            // loop.
                            if (key != 16) {
                                if (!u(key, input)) {
                                    done = true;
                                }
                            } else {
                                this.bits |= 2;
                                this.enabled = input.r();
                            }
                        } else {
                            // title is read before bit 1 is set, so a failed read leaves it
                            // unmarked.
                            String s = input.s();
                            this.bits |= 1;
                            this.title = s;
                        }
                    } catch (a1_2 e) {
                        e.b(this);
                        throw new RuntimeException(e);
                    } catch (IOException e) {
                        // IOException becomes an a1_2 with the same message, so callers always get
                        // a RuntimeException wrapping an a1_2.
                        a1_2 wrapped = new a1_2(e.getMessage());
                        wrapped.b(this);
                        throw new RuntimeException(wrapped);
                    }
                }
                break;
            case 7:
                break;
            case 8:
                // Volatile double-checked locking, so at most one parser is ever stored.
                if (PARSER == null) {
                    synchronized (Summary.class) {
                        if (PARSER == null) {
                            PARSER = new f2.k0_2(Summary.DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            default:
                throw new UnsupportedOperationException();
        }
        return Summary.DEFAULT_INSTANCE;
    }
}
