/*
 * Encodes, decodes and merges a protobuf-lite message with seven singular fields and one repeated
 * int32 list, codes. Each singular field has a presence bit in bits that gates its sizing, writing
 * and merge input. codes has no bit and counts as present whenever it is non-empty.
 * getSerializedSize and writeTo walk the same fields in the same order with the same encodings, so
 * the counted size matches the bytes written. The dispatch's immutability step freezes codes, and
 * every parse path copies the list before appending to it.
 */
package app.events;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite.MethodToInvoke;
import com.google.protobuf.Internal.IntList;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;

public final class Record extends GeneratedMessageLite<Record, RecordBuilder> implements MessageLiteOrBuilder {
    private static volatile DefaultInstanceBasedParser<Record> PARSER;
    static final Record DEFAULT_INSTANCE = new Record();
    private long duration;
    private int priority;
    /**
     * Presence mask: 1 name, 2 size, 4 timestamp, 8 rank, 16 label, 32 duration, 64 priority,
     * matching field numbers 1 to 7 in that order.
     */
    int bits;
    int rank;
    int size;
    String name = "";
    String label = "";
    long timestamp;
    /**
     * Starts as the shared empty list; each path that appends first checks isModifiable and swaps
     * in a mutable copy.
     */
    private IntList codes = GeneratedMessageLite.emptyIntList();

    static {
        DEFAULT_INSTANCE.makeImmutable();
    }

    private Record() {
    }

    public static RecordBuilder newBuilder() {
        return (RecordBuilder) DEFAULT_INSTANCE.toBuilder();
    }

    public static Parser parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    /**
     * Reports whether field 4 was set by the builder, the parser or a merge. getRank alone returns
     * 0 both for an unset rank and for an explicit 0.
     */
    public final boolean hasRank() {
        return (this.bits & 8) == 8;
    }

    public final int getRank() {
        return this.rank;
    }

    @Override
    public final int getSerializedSize() {
        int result;
        int cached = this.memoizedSerializedSize;
        // -1 means the size has not been computed yet; a stored size is returned without
        // recounting.
        if (cached != -1) {
            return cached;
        }
        int codesSize = 0;
        if ((this.bits & 1) == 1) {
            result = CodedOutputStream.computeStringSize(1, this.name) + 0;
        } else {
            result = 0;
        }
        if ((this.bits & 2) == 2) {
            result += CodedOutputStream.computeInt32Size(2, this.size);
        }
        if ((this.bits & 4) == 4) {
            result += CodedOutputStream.computeInt64Size(3, this.timestamp);
        }
        if ((this.bits & 8) == 8) {
            result += CodedOutputStream.computeInt32Size(4, this.rank);
        }
        if ((this.bits & 16) == 16) {
            result += CodedOutputStream.computeStringSize(5, this.label);
        }
        if ((this.bits & 32) == 32) {
            result += CodedOutputStream.computeInt64Size(6, this.duration);
        }
        if ((this.bits & 64) == 64) {
            result += CodedOutputStream.computeInt32Size(7, this.priority);
        }
        // codes is written unpacked, one tag per element. Each element costs its varint length
        // plus one tag byte, since field 8 as a varint is key 64, which fits in one byte.
        for (int index = 0; index < this.codes.size(); index++) {
            codesSize += CodedOutputStream.computeInt32SizeNoTag(this.codes.getInt(index));
        }
        // Example: codes [1, 300] adds 1 + 2 varint bytes plus 2 tag bytes, 5 bytes in all. A
        // single negative element takes 10 varint bytes plus its tag.
        int subtotal = result + codesSize + (this.codes.size() * 1);
        int total = this.unknownFields.getSerializedSize() + subtotal;
        this.memoizedSerializedSize = total;
        return total;
    }

    @Override
    public final void writeTo(CodedOutputStream output) throws IOException {
        if ((this.bits & 1) == 1) {
            output.writeString(1, this.name);
        }
        if ((this.bits & 2) == 2) {
            output.writeInt32(2, this.size);
        }
        if ((this.bits & 4) == 4) {
            output.writeInt64(3, this.timestamp);
        }
        if ((this.bits & 8) == 8) {
            output.writeInt32(4, this.rank);
        }
        if ((this.bits & 16) == 16) {
            output.writeString(5, this.label);
        }
        if ((this.bits & 32) == 32) {
            output.writeInt64(6, this.duration);
        }
        if ((this.bits & 64) == 64) {
            output.writeInt32(7, this.priority);
        }
        // One call per element with field 8, matching the one tag byte per element counted in the size.
        for (int index = 0; index < this.codes.size(); index++) {
            output.writeInt32(8, this.codes.getInt(index));
        }
        this.unknownFields.writeTo(output);
    }

    // Dispatches the message operation selected through the switch map.
    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg, Object other) {
        boolean present = true;
        switch (MethodTypeSwitchMap.switchMap[method.ordinal()]) {
            case 1:
                return new Record();
            case 2:
                return DEFAULT_INSTANCE;
            case 3:
                // Freezes codes so a finished message's list cannot be appended to; the parse
                // branches below copy it first whenever isModifiable is false.
                this.codes.makeImmutable();
                return null;
            case 4:
                return new RecordBuilder(0);
            case 5:
                Visitor visitor = (Visitor) arg;
                Record record = (Record) other;
                this.name = visitor.visitString((this.bits & 1) == 1, this.name, (record.bits & 1) == 1, record.name);
                this.size = visitor.visitInt((this.bits & 2) == 2, this.size, (record.bits & 2) == 2, record.size);
                this.timestamp = visitor.visitLong((this.bits & 4) == 4, this.timestamp, (record.bits & 4) == 4, record.timestamp);
                // Uses hasRank on both sides, the same bit-8 test that the other fields spell out
                // inline.
                this.rank = visitor.visitInt(hasRank(), this.rank, record.hasRank(), record.rank);
                this.label = visitor.visitString((this.bits & 16) == 16, this.label, (record.bits & 16) == 16, record.label);
                this.duration = visitor.visitLong((this.bits & 32) == 32, this.duration, (record.bits & 32) == 32, record.duration);
                // present is always true, so this reduces to the other message's bit-64 test.
                this.priority = visitor.visitInt((this.bits & 64) == 64, this.priority, (record.bits & 64) != 64 ? false : present, record.priority);
                // codes takes no presence flags; the visitor combines the two lists directly.
                this.codes = visitor.visitIntList(this.codes, record.codes);
                // Bits are ORed only for the visitor MergeFromVisitor.INSTANCE.
                if (visitor == MergeFromVisitor.INSTANCE) {
                    this.bits |= record.bits;
                }
                return this;
            case 6:
                CodedInputStream input = (CodedInputStream) arg;
                boolean done = false;
                while (!done) {
                    try {
                        // Keys are field number << 3 | wire type: 10 name, 16 size, 24 timestamp,
                        // 32 rank, 42 label, 48 duration, 56 priority. 64 and 66 are both field 8,
                        // as a single varint or as a packed length-delimited run, so either
                        // encoding of codes is accepted.
                        int key = input.readTag();
                        if (key == 0) {
                            done = true;
                        } else if (key != 10) {
                            if (key == 16) {
                                this.bits |= 2;
                                this.size = input.readInt32();
                            } else if (key == 24) {
                                this.bits |= 4;
                                this.timestamp = input.readInt64();
                            } else if (key == 32) {
                                this.bits |= 8;
                                this.rank = input.readInt32();
                            } else if (key == 42) {
                                String str = input.readString();
                                this.bits |= 16;
                                this.label = str;
                            } else if (key == 48) {
                                this.bits |= 32;
                                this.duration = input.readInt64();
                            } else if (key == 56) {
                                this.bits |= 64;
                                this.priority = input.readInt32();
                            } else if (key != 64) {
                                if (key != 66) {
                                    // Unrecognised keys are kept as unknown fields and written
                                    // back out by writeTo; a false result from parseUnknownField
                                    // ends the loop like key 0.
                                    if (!parseUnknownField(key, input)) {
                                        done = true;
                                    }
                                } else {
                                    // Packed repeated field: read values until the length limit is reached.
                                    int limit = input.pushLimit(input.readInt32());
                                    // The copy is made only when bytes remain, so an empty packed
                                    // run leaves a frozen or shared list untouched.
                                    if (!this.codes.isModifiable() && input.getBytesUntilLimit() > 0) {
                                        this.codes = GeneratedMessageLite.mutableCopy(this.codes);
                                    }
                                    while (input.getBytesUntilLimit() > 0) {
                                        this.codes.addInt(input.readInt32());
                                    }
                                    // popLimit restores the limit that pushLimit saved, so reading
                                    // continues over the rest of the message.
                                    input.popLimit(limit);
                                }
                            } else {
                                // Unpacked form: one element per key 64, appended after any
                                // earlier elements, so repeated keys accumulate rather than
                                // replace.
                                if (!this.codes.isModifiable()) {
                                    this.codes = GeneratedMessageLite.mutableCopy(this.codes);
                                }
                                this.codes.addInt(input.readInt32());
                            }
                        } else {
                            // The string is read before bit 1 is set, so a failed read leaves the
                            // bit as it was.
                            String str = input.readString();
                            this.bits |= 1;
                            this.name = str;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        e.setUnfinishedMessage(this);
                        throw new RuntimeException(e);
                    } catch (IOException e) {
                        // Both failures surface as a RuntimeException wrapping an InvalidProtocolBufferException.
                        InvalidProtocolBufferException wrapped = new InvalidProtocolBufferException(e.getMessage());
                        wrapped.setUnfinishedMessage(this);
                        throw new RuntimeException(wrapped);
                    }
                }
                break;
            case 7:
                break;
            case 8:
                // The volatile field plus the second check under the class lock give one shared
                // parser, built on first request.
                if (PARSER == null) {
                    synchronized (Record.class) {
                        if (PARSER == null) {
                            PARSER = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            default:
                throw new UnsupportedOperationException();
        }
        // Parsing and case 7 end here and return DEFAULT_INSTANCE; parse results are in this, not
        // in the return value.
        return DEFAULT_INSTANCE;
    }
}
