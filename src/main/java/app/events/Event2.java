package app.events;

import f2.a1_2;
import f2.g1_2;
import f2.i1_2;

import java.io.IOException;

/**
 * Each optional field has one bit in bitField0: 1 payload, 2 name, 4 mode, 8 startTime, 16
 * endTime, 32 label, 64 tag, 128 enabled, 256 timestamp. Size, write and merge test the bit, not
 * the value, so a field set to its default is still written. Field numbers 3 and 10 are not used.
 */
public final class Event2 extends f2.t0_2 implements g1_2 {
    int bitField0;
    String name = "";
    /**
     * Starts at 3, the lowest number the parser accepts, while bit 4 stays clear.
     */
    private int mode = 3;
    String label = "";
    String tag = "";
    long startTime;
    long endTime;
    boolean enabled;
    long timestamp;
    static final Event2 DEFAULT_INSTANCE;
    private static volatile f2.k0_2 PARSER;

    static {
        Event2 event2 = new Event2();
        DEFAULT_INSTANCE = event2;
        event2.x();
    }

    private Event2() {
    }

    /**
     * A kind of 0 is rejected by throw null, which raises NullPointerException before anything
     * changes. The stored mode comes from ModeConverter, not kind itself.
     */
    static void setMode(Event2 event2, int kind) {
        if (kind == 0) {
            throw null;
        }
        event2.bitField0 |= 4;
        event2.mode = ModeConverter.getNumber(kind);
    }

    Payload payload;

    public static EventBuilder2 newBuilder() {
        return (EventBuilder2) DEFAULT_INSTANCE.y();
    }

    public static i1_2 newBuilderForType() {
        return DEFAULT_INSTANCE.w();
    }

    @Override
    public final int a() {
        // A stored value other than -1 is returned unchanged. Otherwise the sum below is computed
        // and stored there.
        int serializedSize = this.v;
        if (serializedSize != -1) {
            return serializedSize;
        }
        int size = 0;
        if ((this.bitField0 & 1) == 1) {
            Payload payload = this.payload;
            // A payload that is present but null is counted and written as Payload's default
            // instance, because setPayload does not reject null.
            if (payload == null) {
                payload = Payload.getDefaultInstance();
            }
            size = 0 + f2.c0_2.o(1, payload);
        }
        if ((this.bitField0 & 2) == 2) {
            size += f2.c0_2.p(2, this.name);
        }
        if ((this.bitField0 & 4) == 4) {
            size += f2.c0_2.A(4, this.mode);
        }
        if ((this.bitField0 & 8) == 8) {
            size += f2.c0_2.v(5, this.startTime);
        }
        if ((this.bitField0 & 16) == 16) {
            size += f2.c0_2.v(6, this.endTime);
        }
        if ((this.bitField0 & 32) == 32) {
            size += f2.c0_2.p(7, this.label);
        }
        if ((this.bitField0 & 64) == 64) {
            size += f2.c0_2.p(8, this.tag);
        }
        if ((this.bitField0 & 128) == 128) {
            // Only the field number is passed, because a boolean's encoded size does not depend on
            // its value.
            size += f2.c0_2.C(9);
        }
        if ((this.bitField0 & 256) == 256) {
            size += f2.c0_2.v(11, this.timestamp);
        }
        // Bytes held in u_2 are counted after the known fields, matching f(), which writes them
        // last.
        int size2 = size + u_2.j();
        this.v = size2;
        return size2;
    }

    @Override
    public final void f(f2.c0_2 codedOutput) throws IOException {
        // Fields are written in the same order and under the same bits that a() counts. Keep the
        // two in step so the computed size matches the bytes written.
        if ((this.bitField0 & 1) == 1) {
            Payload payload = this.payload;
            if (payload == null) {
                payload = Payload.getDefaultInstance();
            }
            codedOutput.h(1, payload);
        }
        if ((this.bitField0 & 2) == 2) {
            codedOutput.m(2, this.name);
        }
        if ((this.bitField0 & 4) == 4) {
            codedOutput.t(4, this.mode);
        }
        if ((this.bitField0 & 8) == 8) {
            codedOutput.f(5, this.startTime);
        }
        if ((this.bitField0 & 16) == 16) {
            codedOutput.f(6, this.endTime);
        }
        if ((this.bitField0 & 32) == 32) {
            codedOutput.m(7, this.label);
        }
        if ((this.bitField0 & 64) == 64) {
            codedOutput.m(8, this.tag);
        }
        if ((this.bitField0 & 128) == 128) {
            codedOutput.i(9, this.enabled);
        }
        if ((this.bitField0 & 256) == 256) {
            codedOutput.f(11, this.timestamp);
        }
        u_2.f(codedOutput);
    }

    @Override
    protected final Object q(f2.r0 methodToInvoke, Object arg0, Object arg1) {
        switch (s.$SwitchMap$f2$r0[methodToInvoke.ordinal()]) {
            case 1:
                return new Event2();
            case 2:
                return DEFAULT_INSTANCE;
            case 3:
                return null;
            case 4:
                return new EventBuilder2(0);
            case 5:
                f2.s0_2 visitor = (f2.s0_2) arg0;
                Event2 other = (Event2) arg1;
                this.payload = (Payload) visitor.e(this.payload, other.payload);
                this.name = visitor.n((this.bitField0 & 2) == 2, this.name, (other.bitField0 & 2) == 2, other.name);
                this.mode = visitor.f(this.mode, other.mode, (this.bitField0 & 4) == 4, (other.bitField0 & 4) == 4);
                this.startTime = visitor.d((this.bitField0 & 8) == 8, this.startTime, (other.bitField0 & 8) == 8, other.startTime);
                this.endTime = visitor.d((this.bitField0 & 16) == 16, this.endTime, (other.bitField0 & 16) == 16, other.endTime);
                this.label = visitor.n((this.bitField0 & 32) == 32, this.label, (other.bitField0 & 32) == 32, other.label);
                this.tag = visitor.n((this.bitField0 & 64) == 64, this.tag, (other.bitField0 & 64) == 64, other.tag);
                this.enabled = visitor.i((this.bitField0 & 128) == 128, this.enabled, (other.bitField0 & 128) == 128, other.enabled);
                this.timestamp = visitor.d((this.bitField0 & 256) == 256, this.timestamp, (other.bitField0 & 256) == 256, other.timestamp);
                // Presence bits from other are added only for this visitor. With any other
                // visitor, this message keeps its own bits.
                if (visitor == f2.q0_2.a) {
                    this.bitField0 |= other.bitField0;
                }
                return this;
            case 6:
                f2.y_2 input = (f2.y_2) arg0;
                f2.e0 extensionRegistry = (f2.e0) arg1;
                boolean done = false;
                // A tag is the field number times 8 plus the wire type. For example, 10 is field 1
                // length-delimited, 32 is field 4 varint, and 88 is field 11 varint. Tag 0 ends
                // the loop, and so does u() returning false for an unknown tag.
                while (!done) {
                    try {
                        int nextTag = input.a();
                        if (nextTag == 0) {
                            done = true;
                        } else if (nextTag == 10) {
                            // If field 1 was already present, the earlier payload's builder is
                            // given the new one and its result is kept. A repeated field 1
                            // therefore does not simply replace the first.
                            PayloadBuilder builder = (this.bitField0 & 1) == 1 ? (PayloadBuilder) this.payload.y() : null;
                            this.payload = (Payload) input.d(Payload.parser(), extensionRegistry);
                            if (builder != null) {
                                builder.j(this.payload);
                                this.payload = (Payload) builder.l();
                            }
                            this.bitField0 |= 1;
                        } else if (nextTag == 18) {
                            String s = input.s();
                            this.bitField0 |= 2;
                            this.name = s;
                        } else if (nextTag == 32) {
                            int value = input.u();
                            int mapped = 0;
                            // Only values 3 through 10 give a nonzero mapped. The raw value, not
                            // mapped, is what gets stored.
                            switch (value) {
                                case 3:
                                    mapped = 1;
                                    break;
                                case 4:
                                    mapped = 2;
                                    break;
                                case 5:
                                    mapped = 3;
                                    break;
                                case 6:
                                    mapped = 4;
                                    break;
                                case 7:
                                    mapped = 5;
                                    break;
                                case 8:
                                    mapped = 6;
                                    break;
                                case 9:
                                    mapped = 7;
                                    break;
                                case 10:
                                    mapped = 8;
                                    break;
                            }
                            // Mode numbers outside the known range are handed to s() instead of being stored.
                            if (mapped == 0) {
                                s(4, value);
                            } else {
                                this.bitField0 |= 4;
                                this.mode = value;
                            }
                        } else if (nextTag == 40) {
                            this.bitField0 |= 8;
                            this.startTime = input.j();
                        } else if (nextTag == 48) {
                            this.bitField0 |= 16;
                            this.endTime = input.j();
                        } else if (nextTag == 58) {
                            String s2 = input.s();
                            this.bitField0 |= 32;
                            this.label = s2;
                        } else if (nextTag == 66) {
                            String s3 = input.s();
                            this.bitField0 |= 64;
                            this.tag = s3;
                        } else if (nextTag == 72) {
                            this.bitField0 |= 128;
                            this.enabled = input.r();
                        } else if (nextTag == 88) {
                            this.bitField0 |= 256;
                            this.timestamp = input.j();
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
                // The volatile read skips the lock once a parser exists. The second read under the
                // lock stops two threads from each creating one.
                f2.k0_2 parser = PARSER;
                if (parser == null) {
                    synchronized (Event2.class) {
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

    /**
     * This can only turn enabled on. It never stores false.
     */
    static void setEnabled(Event2 event2) {
        event2.bitField0 |= 128;
        event2.enabled = true;
    }

    static void setStartTime(Event2 event2, long value) {
        event2.bitField0 |= 8;
        event2.startTime = value;
    }

    static void setPayload(Event2 event2, Payload value) {
        event2.payload = value;
        event2.bitField0 |= 1;
    }

    static void setName(Event2 event2, String value) {
        // Null is rejected with NullPointerException before the bit is set, so a failed call
        // leaves the message unchanged.
        value.getClass();
        event2.bitField0 |= 2;
        event2.name = value;
    }

    static void setEndTime(Event2 event2, long value) {
        event2.bitField0 |= 16;
        event2.endTime = value;
    }

    static void setLabel(Event2 event2, String value) {
        // Same null rule as setName.
        value.getClass();
        event2.bitField0 |= 32;
        event2.label = value;
    }

    static void setTimestamp(Event2 event2, long value) {
        event2.bitField0 |= 256;
        event2.timestamp = value;
    }

    static void setTag(Event2 event2, String value) {
        // Same null rule as setName.
        value.getClass();
        event2.bitField0 |= 64;
        event2.tag = value;
    }
}
