/*
 * Encodes, decodes and merges a protobuf-lite message of four optional fields, count, timestamp,
 * name and label, carried as field numbers 3 to 6. Presence bits gate each field in sizing,
 * writing and merging, and the parser and SampleBuilder set the same bits. Field numbers 1 and 2
 * are not read here, so keys for them go to unknown fields and are written back out by writeTo.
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

public final class Sample extends GeneratedMessageLite<Sample, SampleBuilder> implements MessageLiteOrBuilder {
    private static volatile DefaultInstanceBasedParser<Sample> PARSER;
    static final Sample DEFAULT_INSTANCE = new Sample();
    /**
     * Presence mask: 1 count (field 3), 2 timestamp (field 4), 4 name (field 5), 8 label (field
     * 6).
     */
    int bits;
    int count;
    String name = "";
    String label = "";
    long timestamp;

    static {
        DEFAULT_INSTANCE.makeImmutable();
    }

    private Sample() {
    }

    public static SampleBuilder newBuilder() {
        return (SampleBuilder) DEFAULT_INSTANCE.toBuilder();
    }

    public static Parser parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    /**
     * The getters return the stored value without checking bits, so an unset count reads as 0,
     * exactly like an explicit 0.
     */
    public final int getCount() {
        return this.count;
    }

    public final long getTimestamp() {
        return this.timestamp;
    }

    /**
     * An unset name reads as the empty string it was initialised to.
     */
    public final String getName() {
        return this.name;
    }

    public final String getLabel() {
        return this.label;
    }

    @Override
    public final int getSerializedSize() {
        int timestampSize;
        int cached = this.memoizedSerializedSize;
        // -1 means the size has not been computed; a stored total is returned without recounting.
        if (cached != -1) {
            return cached;
        }
        // Example: count 7 costs 2 bytes (tag 24 plus varint 7), and timestamp 1000 costs 3 bytes
        // (tag 32 plus two varint bytes).
        int countSize = (this.bits & 1) == 1 ? CodedOutputStream.computeInt32Size(3, this.count) + 0 : 0;
        if ((this.bits & 2) == 2) {
            timestampSize = CodedOutputStream.computeInt64Size(4, this.timestamp);
        } else {
            timestampSize = 0;
        }
        int size = countSize + timestampSize;
        if ((this.bits & 4) == 4) {
            // A string field costs tag + length varint + UTF-8 bytes: name "ab" adds 1 + 1 + 2 =
            // 4.
            size += CodedOutputStream.computeStringSize(5, this.name);
        }
        if ((this.bits & 8) == 8) {
            size += CodedOutputStream.computeStringSize(6, this.label);
        }
        int total = this.unknownFields.getSerializedSize() + size;
        this.memoizedSerializedSize = total;
        return total;
    }

    @Override
    public final void writeTo(CodedOutputStream output) throws IOException {
        // Fields go out in field-number order, matching the order in which getSerializedSize
        // counts them.
        if ((this.bits & 1) == 1) {
            output.writeInt32(3, this.count);
        }
        if ((this.bits & 2) == 2) {
            output.writeInt64(4, this.timestamp);
        }
        if ((this.bits & 4) == 4) {
            output.writeString(5, this.name);
        }
        if ((this.bits & 8) == 8) {
            output.writeString(6, this.label);
        }
        this.unknownFields.writeTo(output);
    }

    // Dispatches the message operation selected through the switch map.
    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg, Object other) {
        switch (MethodTypeSwitchMap.switchMap[method.ordinal()]) {
            case 1:
                return new Sample();
            case 2:
                return DEFAULT_INSTANCE;
            case 3:
                return null;
            case 4:
                return new SampleBuilder(0);
            case 5:
                Visitor visitor = (Visitor) arg;
                Sample s = (Sample) other;
                // The visitor receives both presence flags with both values and returns the result
                // for this field.
                this.count = visitor.visitInt((this.bits & 1) == 1, this.count, (s.bits & 1) == 1, s.count);
                this.timestamp = visitor.visitLong((this.bits & 2) == 2, this.timestamp, (s.bits & 2) == 2, s.timestamp);
                this.name = visitor.visitString((this.bits & 4) == 4, this.name, (s.bits & 4) == 4, s.name);
                this.label = visitor.visitString((this.bits & 8) == 8, this.label, (s.bits & 8) == 8, s.label);
                // The other message's presence bits are ORed in only for the visitor MergeFromVisitor.INSTANCE;
                // any other visitor leaves these bits alone.
                if (visitor == MergeFromVisitor.INSTANCE) {
                    this.bits |= s.bits;
                }
                return this;
            case 6:
                CodedInputStream input = (CodedInputStream) arg;
                boolean done = false;
                while (!done) {
                    try {
                        // Keys are field number << 3 | wire type: 24 count and 32 timestamp as
                        // varints, 42 name and 50 label length-delimited. A key of 0 ends input.
                        int key = input.readTag();
                        if (key == 0) {
                            done = true;
                        } else if (key == 24) {
                            this.bits |= 1;
                            this.count = input.readInt32();
                        } else if (key == 32) {
                            this.bits |= 2;
                            this.timestamp = input.readInt64();
                        } else if (key == 42) {
                            // Strings are read before their bit is set, so a failed read leaves
                            // the bit unchanged.
                            String str = input.readString();
                            this.bits |= 4;
                            this.name = str;
                        } else if (key != 50) {
                            // Other keys go to unknown fields; a false return from
                            // parseUnknownField ends the loop like key 0.
                            if (!parseUnknownField(key, input)) {
                                done = true;
                            }
                        } else {
                            String str = input.readString();
                            this.bits |= 8;
                            this.label = str;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        e.setUnfinishedMessage(this);
                        throw new RuntimeException(e);
                    } catch (IOException e) {
                        // The IOException is rewrapped as InvalidProtocolBufferException with the same message, so both
                        // failure paths throw a RuntimeException with an InvalidProtocolBufferException cause.
                        InvalidProtocolBufferException wrapped = new InvalidProtocolBufferException(e.getMessage());
                        wrapped.setUnfinishedMessage(this);
                        throw new RuntimeException(wrapped);
                    }
                }
                break;
            case 7:
                break;
            case 8:
                // The volatile field plus the re-check under the class lock yield one parser,
                // created on first request.
                if (PARSER == null) {
                    synchronized (Sample.class) {
                        if (PARSER == null) {
                            PARSER = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            default:
                throw new UnsupportedOperationException();
        }
        // Parsing and case 7 break out to here; the parsed data stays in this, and the returned
        // default is a different object.
        return DEFAULT_INSTANCE;
    }
}
