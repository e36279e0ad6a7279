/*
 * Holds a protobuf-lite message of an int32 level (field 2), an int32 count (field 3) and a string
 * tag (field 4), with sizing, writing, merging and parsing written out by hand. A presence mask
 * gates every field in each of these steps, and the parser and ReadingBuilder set the same bits.
 * Field number 1 is not read here, so keys for it are kept as unknown fields.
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

public final class Reading extends GeneratedMessageLite<Reading, ReadingBuilder> implements MessageLiteOrBuilder {
    private static volatile DefaultInstanceBasedParser<Reading> PARSER;
    static final Reading DEFAULT_INSTANCE = new Reading();
    private int level;
    /**
     * Presence mask: 1 for level, 2 for count, 4 for tag. A field is sized and written only when
     * its bit is set, even if its value is 0 or empty.
     */
    int bits;
    int count;
    String tag = "";

    static {
        DEFAULT_INSTANCE.makeImmutable();
    }

    private Reading() {
    }

    public static ReadingBuilder newBuilder() {
        return (ReadingBuilder) DEFAULT_INSTANCE.toBuilder();
    }

    public static Parser parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override
    public final int getSerializedSize() {
        int cached = this.memoizedSerializedSize;
        // A cached value of -1 means the size has not been computed yet; any other value is
        // returned without recounting.
        if (cached != -1) return cached;
        // Example: level 5 with bit 1 set costs 2 bytes, one for the field-2 tag and one for the
        // varint 5. A negative level costs 11, because negative int32 values are encoded as
        // 10-byte varints.
        int size = (bits & 1) == 1 ? CodedOutputStream.computeInt32Size(2, level) + 0 : 0;
        if ((bits & 2) == 2) size += CodedOutputStream.computeInt32Size(3, count);
        if ((bits & 4) == 4) size += CodedOutputStream.computeStringSize(4, tag);
        int total = unknownFields.getSerializedSize() + size;
        this.memoizedSerializedSize = total;
        return total;
    }

    @Override
    public final void writeTo(CodedOutputStream output) throws IOException {
        if ((bits & 1) == 1) output.writeInt32(2, level);
        if ((bits & 2) == 2) output.writeInt32(3, count);
        if ((bits & 4) == 4) output.writeString(4, tag);
        unknownFields.writeTo(output);
    }

    // Dispatches the message operation selected through the switch map.
    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg, Object other) {
        boolean present = true;
        switch (MethodTypeSwitchMap.switchMap[method.ordinal()]) {
            case 1:
                return new Reading();
            case 2:
                return DEFAULT_INSTANCE;
            case 3:
                // No field is a list, so the immutability step has nothing to freeze and returns
                // null.
                return null;
            case 4:
                return new ReadingBuilder(0);
            case 5:
                Visitor visitor = (Visitor) arg;
                Reading reading = (Reading) other;
                level = visitor.visitInt((this.bits & 1) == 1, level, (reading.bits & 1) == 1, reading.level);
                count = visitor.visitInt((this.bits & 2) == 2, count, (reading.bits & 2) == 2, reading.count);
                // present is always true, so this argument reduces to the other message's bit-4
                // test, the same form as the two lines above.
                tag = visitor.visitString((this.bits & 4) == 4, tag, (reading.bits & 4) != 4 ? false : present, reading.tag);
                // Bits are merged only for the visitor MergeFromVisitor.INSTANCE.
                if (visitor == MergeFromVisitor.INSTANCE) bits |= reading.bits;
                return this;
            case 6:
                CodedInputStream input = (CodedInputStream) arg;
                boolean done = false;
                while (!done) {
                    try {
                        // Keys are built as field number << 3 | wire type: 16 is field 2 as a
                        // varint, 24 is field 3 as a varint and 34 is field 4 length-delimited. A
                        // key of 0 means end of input.
                        int key = input.readTag();
                        if (key == 0) {
                            done = true;
                        } else if (key == 16) {
                            bits |= 1;
                            level = input.readInt32();
                        } else if (key == 24) {
                            bits |= 2;
                            count = input.readInt32();
                        } else if (key != 34) {
                            // Any other key is stored as an unknown field; a false result from
                            // parseUnknownField ends the loop just as key 0 does.
                            if (!parseUnknownField(key, input)) done = true;
                        } else {
                            String str = input.readString();
                            bits |= 4;
                            tag = str;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        e.setUnfinishedMessage(this);
                        throw new RuntimeException(e);
                    } catch (IOException e) {
                        // Both catch paths end in a RuntimeException whose cause is an InvalidProtocolBufferException on
                        // which b was called with this message.
                        InvalidProtocolBufferException wrapped = new InvalidProtocolBufferException(e.getMessage());
                        wrapped.setUnfinishedMessage(this);
                        throw new RuntimeException(wrapped);
                    }
                }
                break;
            case 7:
                break;
            case 8:
                // Double-checked lazy initialisation: the volatile field makes the published
                // parser visible to other threads, and the second check under the class lock keeps
                // it to one instance.
                if (PARSER == null) {
                    synchronized (Reading.class) {
                        if (PARSER == null) PARSER = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                    }
                }
                return PARSER;
            default:
                throw new UnsupportedOperationException();
        }
        // Parsing and case 7 leave the switch and return DEFAULT_INSTANCE here; the parsed values
        // live in this, not in the return value.
        return DEFAULT_INSTANCE;
    }
}
