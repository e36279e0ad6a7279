/*
 * Holds a two-field protobuf-lite message: a kind number under bit 1 (field 1) and an int32 count
 * under bit 2 (field 2). setKind() and the parse loop in dynamicMethod() set kind, and
 * EventBuilder3 writes count through its copy-on-write instance. getSerializedSize() and writeTo()
 * emit only the fields whose bit is set. DEFAULT_INSTANCE is frozen when the class initializes and
 * backs newBuilder(), getDefaultInstance() and a lazily created, cached parser.
 */
package app.events;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite.MethodToInvoke;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;

public final class Limit extends GeneratedMessageLite implements MessageLiteOrBuilder {
    int bitField0;
    /**
     * Starts at 1 while bit 1 is clear, so an unset kind reads as 1 but is not written.
     */
    private int kind = 1;
    int count;
    static final Limit DEFAULT_INSTANCE;
    private static volatile DefaultInstanceBasedParser PARSER;

    static {
        Limit plain = new Limit();
        DEFAULT_INSTANCE = plain;
        plain.makeImmutable();
    }

    private Limit() {
    }

    /**
     * A kind of 0 raises NullPointerException through throw null. Otherwise bit 1 is set and kind
     * takes the number that EventType.getNumber() returns.
     */
    static void setKind(Limit limit, int kind) {
        if (kind == 0) {
            throw null;
        }
        limit.bitField0 |= 1;
        limit.kind = EventType.getNumber(kind);
    }

    public static Limit getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static EventBuilder3 newBuilder() {
        return (EventBuilder3) DEFAULT_INSTANCE.toBuilder();
    }

    public static Parser parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    /**
     * Returns only 1 or 2. A stored 2 stays 2, while 1 or any other value, such as 7, comes back
     * as 1, because the fallback 0 is replaced by 1 on return.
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
    public final int getSerializedSize() {
        int serializedSize = this.memoizedSerializedSize;
        if (serializedSize != -1) {
            return serializedSize;
        }
        int size = 0;
        // Example: with kind 2 and count 300 both set, the size is (1 + 1) + (1 + 2) = 5 bytes
        // plus unknown fields, since 300 needs a two-byte varint.
        if ((this.bitField0 & 1) == 1) {
            size = 0 + CodedOutputStream.computeEnumSize(1, this.kind);
        }
        if ((this.bitField0 & 2) == 2) {
            size += CodedOutputStream.computeInt32Size(2, this.count);
        }
        int size2 = size + unknownFields.getSerializedSize();
        this.memoizedSerializedSize = size2;
        return size2;
    }

    @Override
    public final void writeTo(CodedOutputStream codedOutput) throws IOException {
        if ((this.bitField0 & 1) == 1) {
            // Kind is written as int32 while sized as an enum; both give the same varint length,
            // which keeps writeTo() in step with the cached size.
            codedOutput.writeInt32(1, this.kind);
        }
        if ((this.bitField0 & 2) == 2) {
            codedOutput.writeInt32(2, this.count);
        }
        unknownFields.writeTo(codedOutput);
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
        switch (MethodTypeSwitchMap.switchMap[methodToInvoke.ordinal()]) {
            case 1:
                return new Limit();
            case 2:
                return DEFAULT_INSTANCE;
            case 3:
                return null;
            case 4:
                return new EventBuilder3(0);
            case 5:
                Visitor visitor = (Visitor) arg0;
                Limit other = (Limit) arg1;
                // Each field is merged with both presence flags, and the bits are combined only
                // when the visitor is the merge visitor.
                this.kind = visitor.visitInt((this.bitField0 & 1) == 1, this.kind, (other.bitField0 & 1) == 1, other.kind);
                this.count = visitor.visitInt((this.bitField0 & 2) == 2, this.count, (other.bitField0 & 2) == 2, other.count);
                if (visitor == MergeFromVisitor.INSTANCE) {
                    this.bitField0 |= other.bitField0;
                }
                return this;
            case 6:
                // The extension registry in arg1 is not read here; Limit's fields are all varints.
                CodedInputStream input = (CodedInputStream) arg0;
                boolean done = false;
                while (!done) {
                    try {
                        // Tag 8 is field 1 varint and tag 16 is field 2 varint. Tag 0 or a false
                        // return from parseUnknownField() ends the loop.
                        int nextTag = input.readTag();
                        if (nextTag == 0) {
                            done = true;
                        } else if (nextTag == 8) {
                            int value = input.readInt32();
                            int mapped = 0;
                            // mapped only flags acceptance, and the raw value is what gets stored.
                            if (value == 1) {
                                mapped = 1;
                            } else if (value == 2) {
                                mapped = 2;
                            }
                            // Kinds other than 1 and 2 go to mergeVarintField() instead of being stored.
                            if (mapped == 0) {
                                mergeVarintField(1, value);
                            } else {
                                this.bitField0 |= 1;
                                this.kind = value;
                            }
                        } else if (nextTag == 16) {
                            // Tag 16 is field 2; the count is kept as read, negatives included.
                            this.bitField0 |= 2;
                            this.count = input.readInt32();
                        } else if (!parseUnknownField(nextTag, input)) {
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // The partial message travels with the exception, which is wrapped
                        // unchecked because dynamicMethod() declares no checked exceptions.
                        e.setUnfinishedMessage(this);
                        throw new RuntimeException(e);
                    } catch (IOException e2) {
                        String message = e2.getMessage();
                        InvalidProtocolBufferException exception = new InvalidProtocolBufferException(message);
                        exception.setUnfinishedMessage(this);
                        throw new RuntimeException(exception);
                    }
                }
                // The parsed values live in this; the returned default instance is not the parsed
                // result.
                return DEFAULT_INSTANCE;
            case 7:
                return DEFAULT_INSTANCE;
            case 8:
                DefaultInstanceBasedParser parser = PARSER;
                if (parser == null) {
                    // Only one parser is created even when several threads arrive first at once,
                    // and the volatile PARSER makes it visible after the lock.
                    synchronized (Limit.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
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
