package app.events;

import com.google.android.gms.internal.ads.th2;

import f2.a1_2;
import f2.g1_2;
import f2.i1_2;

import java.io.IOException;

/**
 * bitField0 bit 1 marks kind (field 1) and bit 2 marks count (field 2). Both are written only when
 * their bit is set.
 */
public final class Limit extends f2.t0_2 implements g1_2 {
    int bitField0;
    /**
     * 1 is also the number getKindNumber falls back to.
     */
    private int kind = 1;
    int count;
    static final Limit DEFAULT_INSTANCE;
    private static volatile f2.k0_2 PARSER;

    static {
        Limit plain = new Limit();
        DEFAULT_INSTANCE = plain;
        plain.x();
    }

    private Limit() {
    }

    /**
     * A kind of 0 raises NullPointerException through throw null. Nonzero values pass through
     * th2.b before being stored.
     */
    static void setKind(Limit limit, int kind) {
        if (kind == 0) {
            throw null;
        }
        limit.bitField0 |= 1;
        limit.kind = th2.b(kind);
    }

    public static Limit getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static EventBuilder3 newBuilder() {
        return (EventBuilder3) DEFAULT_INSTANCE.y();
    }

    public static i1_2 newBuilderForType() {
        return DEFAULT_INSTANCE.w();
    }

    /**
     * For example, kind 1 gives 1 and kind 2 gives 2. Any other stored value also gives 1, so the
     * result is always 1 or 2.
     */
    public final int getKindNumber() {
        int number;
        int i = this.kind;
        if (i != 1) {
            if (i != 2) {
                number = 0;
            } else {
                number = 2;
            }
        } else {
            number = 1;
        }
        return number != 0 ? number : 1;
    }

    @Override
    public final int a() {
        int serializedSize = this.v;
        if (serializedSize != -1) {
            return serializedSize;
        }
        int size = 0;
        if ((this.bitField0 & 1) == 1) {
            size = 0 + f2.c0_2.A(1, this.kind);
        }
        if ((this.bitField0 & 2) == 2) {
            size += f2.c0_2.x(2, this.count);
        }
        int size2 = size + u_2.j();
        this.v = size2;
        return size2;
    }

    @Override
    public final void f(f2.c0_2 codedOutput) throws IOException {
        if ((this.bitField0 & 1) == 1) {
            codedOutput.t(1, this.kind);
        }
        if ((this.bitField0 & 2) == 2) {
            codedOutput.t(2, this.count);
        }
        u_2.f(codedOutput);
    }

    @Override
    protected final Object q(f2.r0 methodToInvoke, Object arg0, Object arg1) {
        switch (s.$SwitchMap$f2$r0[methodToInvoke.ordinal()]) {
            case 1:
                return new Limit();
            case 2:
                return DEFAULT_INSTANCE;
            case 3:
                return null;
            case 4:
                return new EventBuilder3(0);
            case 5:
                f2.s0_2 visitor = (f2.s0_2) arg0;
                Limit other = (Limit) arg1;
                this.kind = visitor.f(this.kind, other.kind, (this.bitField0 & 1) == 1, (other.bitField0 & 1) == 1);
                this.count = visitor.f(this.count, other.count, (this.bitField0 & 2) == 2, (other.bitField0 & 2) == 2);
                if (visitor == f2.q0_2.a) {
                    this.bitField0 |= other.bitField0;
                }
                return this;
            case 6:
                f2.y_2 input = (f2.y_2) arg0;
                boolean done = false;
                while (!done) {
                    try {
                        // Tag 8 is field 1 varint and tag 16 is field 2 varint. Tag 0 or a false
                        // return from u() ends the loop.
                        int nextTag = input.a();
                        if (nextTag == 0) {
                            done = true;
                        } else if (nextTag == 8) {
                            int value = input.u();
                            int mapped = 0;
                            if (value == 1) {
                                mapped = 1;
                            } else if (value == 2) {
                                mapped = 2;
                            }
                            // Kind numbers other than 1 and 2 are handed to s() instead of being stored.
                            if (mapped == 0) {
                                s(1, value);
                            } else {
                                this.bitField0 |= 1;
                                this.kind = value;
                            }
                        } else if (nextTag == 16) {
                            this.bitField0 |= 2;
                            this.count = input.u();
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
                // Double-checked creation: the volatile read avoids the lock once set, and the
                // second read inside it prevents a second parser.
                f2.k0_2 parser = PARSER;
                if (parser == null) {
                    synchronized (Limit.class) {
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
