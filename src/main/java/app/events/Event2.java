/*
 * Holds one event record as a protobuf-lite message with nine optional fields: a nested Payload,
 * three strings, a mode number, three int64 times and a flag. Each field has a presence bit in
 * bitField0. getSerializedSize() and writeTo() emit only the fields whose bit is set, and the
 * package-level static setters and the parse loop in dynamicMethod() are what set those bits.
 * Instances come from the frozen DEFAULT_INSTANCE, either through newBuilder() or through the
 * parser that dynamicMethod() creates once and caches. The size is memoized, so the size method
 * and writeTo() must cover the same fields under the same bits.
 */
package app.events;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite.MethodToInvoke;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;

public final class Event2 extends GeneratedMessageLite implements MessageLiteOrBuilder {
    /**
     * Presence bits, one per field: 1 payload, 2 name, 4 mode, 8 startTime, 16 endTime, 32 label,
     * 64 tag, 128 enabled, 256 timestamp. The bits follow declaration order, not field numbers, so
     * label is bit 32 but field 7. The field is package-level so that builders and the static
     * setters in this package can set it.
     */
    int bitField0;
    String name = "";
    /**
     * Starts at 3 while bit 4 is clear, so an unset mode holds 3 in memory but is neither counted
     * nor written.
     */
    private int mode = 3;
    String label = "";
    String tag = "";
    long startTime;
    long endTime;
    boolean enabled;
    long timestamp;
    /**
     * The shared empty template handed out by newBuilder(), parser() and several dynamicMethod()
     * cases; it is frozen, so builders copy it rather than change it.
     */
    static final Event2 DEFAULT_INSTANCE;
    private static volatile DefaultInstanceBasedParser PARSER;

    static {
        Event2 event2 = new Event2();
        DEFAULT_INSTANCE = event2;
        event2.makeImmutable();
    }

    private Event2() {
    }

    /**
     * A kind of 0 makes throw null raise NullPointerException before anything changes. Any other
     * kind sets bit 4 and stores whatever ModeConverter.getNumber() returns for it.
     */
    static void setMode(Event2 event2, int kind) {
        if (kind == 0) {
            throw null;
        }
        event2.bitField0 |= 4;
        event2.mode = ModeConverter.getNumber(kind);
    }

    /**
     * Field 1, present under bit 1. It can still be null with the bit set, for example after
     * setPayload(event, null); the size and write code then fall back to Payload's default
     * instance.
     */
    Payload payload;

    public static EventBuilder2 newBuilder() {
        return (EventBuilder2) DEFAULT_INSTANCE.toBuilder();
    }

    public static Parser parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override
    public final int getSerializedSize() {
        // A value of -1 means the size has not been computed yet. Once a size is stored, it is
        // returned without looking at the fields again.
        int serializedSize = this.memoizedSerializedSize;
        if (serializedSize != -1) {
            return serializedSize;
        }
        int size = 0;
        // Each field adds its tag-and-value size only when its presence bit is set. Example: with
        // only name = "ab" set (bit 2), the size is 1 tag byte + 1 length byte + 2 bytes = 4, plus
        // any unknown fields.
        if ((this.bitField0 & 1) == 1) {
            Payload payload = this.payload;
            if (payload == null) {
                payload = Payload.getDefaultInstance();
            }
            size = 0 + CodedOutputStream.computeMessageSize(1, payload);
        }
        if ((this.bitField0 & 2) == 2) {
            size += CodedOutputStream.computeStringSize(2, this.name);
        }
        if ((this.bitField0 & 4) == 4) {
            size += CodedOutputStream.computeEnumSize(4, this.mode);
        }
        if ((this.bitField0 & 8) == 8) {
            size += CodedOutputStream.computeInt64Size(5, this.startTime);
        }
        if ((this.bitField0 & 16) == 16) {
            size += CodedOutputStream.computeInt64Size(6, this.endTime);
        }
        if ((this.bitField0 & 32) == 32) {
            size += CodedOutputStream.computeStringSize(7, this.label);
        }
        if ((this.bitField0 & 64) == 64) {
            size += CodedOutputStream.computeStringSize(8, this.tag);
        }
        if ((this.bitField0 & 128) == 128) {
            size += CodedOutputStream.computeBoolSize(9, this.enabled);
        }
        if ((this.bitField0 & 256) == 256) {
            size += CodedOutputStream.computeInt64Size(11, this.timestamp);
        }
        // Unknown fields are counted after the known fields, matching writeTo(), which writes them
        // last.
        int size2 = size + unknownFields.getSerializedSize();
        this.memoizedSerializedSize = size2;
        return size2;
    }

    @Override
    public final void writeTo(CodedOutputStream codedOutput) throws IOException {
        // Fields are written in the same order and under the same bits that the size counts. Keep the
        // two in step so the computed size matches the bytes written.
        if ((this.bitField0 & 1) == 1) {
            Payload payload = this.payload;
            if (payload == null) {
                payload = Payload.getDefaultInstance();
            }
            codedOutput.writeMessage(1, payload);
        }
        if ((this.bitField0 & 2) == 2) {
            codedOutput.writeString(2, this.name);
        }
        if ((this.bitField0 & 4) == 4) {
            // Mode is sized with computeEnumSize() but written with writeInt32(). Both produce the
            // same int32 varint length, so the written bytes agree with the cached size.
            codedOutput.writeInt32(4, this.mode);
        }
        if ((this.bitField0 & 8) == 8) {
            codedOutput.writeInt64(5, this.startTime);
        }
        if ((this.bitField0 & 16) == 16) {
            codedOutput.writeInt64(6, this.endTime);
        }
        if ((this.bitField0 & 32) == 32) {
            codedOutput.writeString(7, this.label);
        }
        if ((this.bitField0 & 64) == 64) {
            codedOutput.writeString(8, this.tag);
        }
        if ((this.bitField0 & 128) == 128) {
            codedOutput.writeBool(9, this.enabled);
        }
        if ((this.bitField0 & 256) == 256) {
            codedOutput.writeInt64(11, this.timestamp);
        }
        // Unknown fields are written after all known fields, including mode values the parser did
        // not accept.
        unknownFields.writeTo(codedOutput);
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
        // Each case answers one library request by number. The number comes from
        // MethodTypeSwitchMap, so the cases must stay aligned with that table.
        switch (MethodTypeSwitchMap.switchMap[methodToInvoke.ordinal()]) {
            case 1:
                return new Event2();
            case 2:
                return DEFAULT_INSTANCE;
            case 3:
                return null;
            case 4:
                return new EventBuilder2(0);
            case 5:
                Visitor visitor = (Visitor) arg0;
                Event2 other = (Event2) arg1;
                this.payload = (Payload) visitor.visitMessage(this.payload, other.payload);
                this.name = visitor.visitString((this.bitField0 & 2) == 2, this.name, (other.bitField0 & 2) == 2, other.name);
                this.mode = visitor.visitInt((this.bitField0 & 4) == 4, this.mode, (other.bitField0 & 4) == 4, other.mode);
                this.startTime = visitor.visitLong((this.bitField0 & 8) == 8, this.startTime, (other.bitField0 & 8) == 8, other.startTime);
                this.endTime = visitor.visitLong((this.bitField0 & 16) == 16, this.endTime, (other.bitField0 & 16) == 16, other.endTime);
                this.label = visitor.visitString((this.bitField0 & 32) == 32, this.label, (other.bitField0 & 32) == 32, other.label);
                this.tag = visitor.visitString((this.bitField0 & 64) == 64, this.tag, (other.bitField0 & 64) == 64, other.tag);
                this.enabled = visitor.visitBoolean((this.bitField0 & 128) == 128, this.enabled, (other.bitField0 & 128) == 128, other.enabled);
                this.timestamp = visitor.visitLong((this.bitField0 & 256) == 256, this.timestamp, (other.bitField0 & 256) == 256, other.timestamp);
                // Presence bits are OR-ed in only for the merge visitor. Example: merging a
                // message with bit 8 (startTime) into one with bit 2 (name) gives bits 10. Any
                // other visitor leaves bitField0 as it was.
                if (visitor == MergeFromVisitor.INSTANCE) {
                    this.bitField0 |= other.bitField0;
                }
                return this;
            case 6:
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                boolean done = false;
                // A tag is the field number times 8 plus the wire type. For example, 10 is field 1
                // length-delimited, 32 is field 4 varint, and 88 is field 11 varint. Tag 0 ends
                // the loop, and so does parseUnknownField() returning false for an unknown tag.
                while (!done) {
                    try {
                        int nextTag = input.readTag();
                        if (nextTag == 0) {
                            done = true;
                        } else if (nextTag == 10) {
                            // If a payload is already present, the newly read one is merged into
                            // it through a builder instead of replacing it. As a result, a payload
                            // split across two occurrences of field 1 ends up combined.
                            // this.payload is read only when bit 1 is set.
                            PayloadBuilder builder = (this.bitField0 & 1) == 1 ? (PayloadBuilder) this.payload.toBuilder() : null;
                            this.payload = (Payload) input.readMessage(Payload.parser(), extensionRegistry);
                            if (builder != null) {
                                builder.mergeFrom(this.payload);
                                this.payload = (Payload) builder.buildPartial();
                            }
                            this.bitField0 |= 1;
                        } else if (nextTag == 18) {
                            // Tag 18 is field 2, length-delimited (2 * 8 + 2). The string is read
                            // before the bit is set, so a failed read leaves bit 2 clear.
                            String s = input.readString();
                            this.bitField0 |= 2;
                            this.name = s;
                        } else if (nextTag == 32) {
                            // Only mode numbers 3 to 10 are accepted. mapped serves only as an
                            // acceptance flag, and the raw number is what gets stored. Example: 5
                            // sets mapped to 3 but mode to 5.
                            int value = input.readInt32();
                            int mapped = 0;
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
                            // Unknown mode numbers go to mergeVarintField() instead of being stored.
                            if (mapped == 0) {
                                // A value such as 2 or 11 leaves mode and bit 4 as they were, so a
                                // valid mode parsed earlier survives.
                                mergeVarintField(4, value);
                            } else {
                                this.bitField0 |= 4;
                                this.mode = value;
                            }
                        } else if (nextTag == 40) {
                            this.bitField0 |= 8;
                            this.startTime = input.readInt64();
                        } else if (nextTag == 48) {
                            this.bitField0 |= 16;
                            this.endTime = input.readInt64();
                        } else if (nextTag == 58) {
                            String s2 = input.readString();
                            this.bitField0 |= 32;
                            this.label = s2;
                        } else if (nextTag == 66) {
                            String s3 = input.readString();
                            this.bitField0 |= 64;
                            this.tag = s3;
                        } else if (nextTag == 72) {
                            // Tag 72 is field 9, varint; any nonzero varint reads as true.
                            this.bitField0 |= 128;
                            this.enabled = input.readBool();
                        } else if (nextTag == 88) {
                            this.bitField0 |= 256;
                            this.timestamp = input.readInt64();
                        } else if (!parseUnknownField(nextTag, input)) {
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // The partly filled message is attached to the exception before it is
                        // wrapped unchecked, because dynamicMethod() declares no checked
                        // exceptions.
                        e.setUnfinishedMessage(this);
                        throw new RuntimeException(e);
                    } catch (IOException e2) {
                        String message = e2.getMessage();
                        // Plain I/O errors become an InvalidProtocolBufferException with the same
                        // message. Callers that unwrap the RuntimeException therefore see one
                        // exception type either way.
                        InvalidProtocolBufferException exception = new InvalidProtocolBufferException(message);
                        exception.setUnfinishedMessage(this);
                        throw new RuntimeException(exception);
                    }
                }
                return DEFAULT_INSTANCE;
            case 7:
                return DEFAULT_INSTANCE;
            case 8:
                DefaultInstanceBasedParser parser = PARSER;
                if (parser == null) {
                    // Double-checked: the volatile field is read once outside the lock and again
                    // inside it, so concurrent first callers build only one parser.
                    synchronized (Event2.class) {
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

    /**
     * Only ever sets enabled to true; with bit 128 set, it is then written as field 9.
     */
    static void setEnabled(Event2 event2) {
        event2.bitField0 |= 128;
        event2.enabled = true;
    }

    static void setStartTime(Event2 event2, long value) {
        event2.bitField0 |= 8;
        event2.startTime = value;
    }

    /**
     * Stores value as given, null included, and marks bit 1, unlike setName, which rejects null
     * first.
     */
    static void setPayload(Event2 event2, Payload value) {
        event2.payload = value;
        event2.bitField0 |= 1;
    }

    static void setName(Event2 event2, String value) {
        // getClass() throws NullPointerException on null before the bit or the field changes;
        // setLabel and setTag do the same.
        value.getClass();
        event2.bitField0 |= 2;
        event2.name = value;
    }

    static void setEndTime(Event2 event2, long value) {
        event2.bitField0 |= 16;
        event2.endTime = value;
    }

    static void setLabel(Event2 event2, String value) {
        value.getClass();
        event2.bitField0 |= 32;
        event2.label = value;
    }

    static void setTimestamp(Event2 event2, long value) {
        event2.bitField0 |= 256;
        event2.timestamp = value;
    }

    static void setTag(Event2 event2, String value) {
        value.getClass();
        event2.bitField0 |= 64;
        event2.tag = value;
    }
}
