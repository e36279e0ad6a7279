/*
 * Holds a report as a protobuf-lite message: an optional Payload, a repeated string list of items,
 * a label, a timestamp, a level, a flag and a rank. The scalar fields carry presence bits in
 * bitField0, while items has no bit and is written once per element. LimitBuilder edits a
 * copy-on-write instance through the static add helpers and the package-level fields.
 * dynamicMethod() supplies the builder, merge, parse and parser cases, and getSerializedSize() and
 * writeTo() must count and write the same fields in the same order.
 */
package app.events;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite.MethodToInvoke;
import com.google.protobuf.Internal.ProtobufList;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;

import java.io.IOException;
import java.util.ArrayList;

public final class Report extends GeneratedMessageLite implements MessageLiteOrBuilder {
    /**
     * Presence bits: 1 payload (field 1), 2 label (field 4), 4 timestamp (5), 8 level (6), 16
     * flagged (7), 32 rank (8). Items, field 2, has no bit; an empty list simply writes nothing.
     */
    int bitField0;
    Payload payload;
    /**
     * Starts as the shared empty list from emptyProtobufList(), which cannot be modified, so every
     * add must first swap in a mutable copy.
     */
    private ProtobufList items;
    String label;
    static final Report DEFAULT_INSTANCE;
    private static volatile DefaultInstanceBasedParser PARSER;

    static {
        Report plain = new Report();
        DEFAULT_INSTANCE = plain;
        plain.makeImmutable();
    }

    private Report() {
        ProtobufList emptyStringArray = GeneratedMessageLite.emptyProtobufList();
        this.items = emptyStringArray;
        // label starts empty, so getLabel() returns "" while bit 2 is clear.
        this.label = "";
    }

    /**
     * The cast relies on dynamicMethod() returning a LimitBuilder for the builder request (case
     * 4).
     */
    public static LimitBuilder newBuilder() {
        return (LimitBuilder) DEFAULT_INSTANCE.toBuilder();
    }

    /**
     * If items is not modifiable, it becomes a mutable copy before anything is added. Every add
     * path (here, addAllItems and parsing) does this first.
     */
    static void addWildcardItem(Report report) {
        if (!report.items.isModifiable()) {
            report.items = GeneratedMessageLite.mutableCopy(report.items);
        }
        // Each call appends another "ALL"; duplicates are not filtered.
        report.items.add("ALL");
    }

    final public boolean hasLabel() {
        return (this.bitField0 & 2) == 2;
    }

    /**
     * Appends each element of list in order, after the same copy check as addWildcardItem().
     */
    static void addAllItems(Report report, ArrayList list) {
        if (!report.items.isModifiable()) {
            report.items = GeneratedMessageLite.mutableCopy(report.items);
        }
        AbstractMessageLite.addAll(list, report.items);
    }

    final public String getLabel() {
        return this.label;
    }

    final public boolean hasLevel() {
        return (this.bitField0 & 8) == 8;
    }

    /**
     * Present under bits 4, 8, 16 and 32 respectively; their zero defaults are not written while
     * the bits are clear.
     */
    long timestamp;
    int level;
    boolean flagged;
    int rank;

    public final int getLevel() {
        return this.level;
    }

    @Override
    public final int getSerializedSize() {
        // -1 marks a size not yet computed; later calls reuse the stored size.
        int serializedSize = this.memoizedSerializedSize;
        if (serializedSize != -1) {
            return serializedSize;
        }
        int size = 0;
        if ((this.bitField0 & 1) == 1) {
            Payload payload = this.payload;
            if (payload == null) {
                payload = Payload.getDefaultInstance();
            }
            size = 0 + CodedOutputStream.computeMessageSize(1, payload);
        }
        // This loop counts no tags: each string adds only its length prefix and bytes. The next
        // line then adds one tag byte per item, since tag 18 fits in one byte. Example: items
        // ["ALL"] give 1 + 3 + 1 = 5 bytes.
        for (int i = 0; i < this.items.size(); i++) {
            size += CodedOutputStream.computeStringSizeNoTag((String) this.items.get(i));
        }
        int size2 = size + (this.items.size() * 1);
        if ((this.bitField0 & 2) == 2) {
            // Label is field 4 (tag 34); field 3 has no entry here.
            size2 += CodedOutputStream.computeStringSize(4, this.label);
        }
        if ((this.bitField0 & 4) == 4) {
            size2 += CodedOutputStream.computeInt64Size(5, this.timestamp);
        }
        if ((this.bitField0 & 8) == 8) {
            size2 += CodedOutputStream.computeInt32Size(6, this.level);
        }
        if ((this.bitField0 & 16) == 16) {
            size2 += CodedOutputStream.computeBoolSize(7, this.flagged);
        }
        if ((this.bitField0 & 32) == 32) {
            size2 += CodedOutputStream.computeInt32Size(8, this.rank);
        }
        int size3 = size2 + unknownFields.getSerializedSize();
        this.memoizedSerializedSize = size3;
        return size3;
    }

    @Override
    public final void writeTo(CodedOutputStream codedOutput) throws IOException {
        if ((this.bitField0 & 1) == 1) {
            Payload payload = this.payload;
            if (payload == null) {
                payload = Payload.getDefaultInstance();
            }
            codedOutput.writeMessage(1, payload);
        }
        for (int i = 0; i < this.items.size(); i++) {
            // Writes one tagged string per item, in list order, matching the per-item tag byte
            // counted in getSerializedSize().
            codedOutput.writeString(2, (String) this.items.get(i));
        }
        if ((this.bitField0 & 2) == 2) {
            codedOutput.writeString(4, this.label);
        }
        if ((this.bitField0 & 4) == 4) {
            codedOutput.writeInt64(5, this.timestamp);
        }
        if ((this.bitField0 & 8) == 8) {
            codedOutput.writeInt32(6, this.level);
        }
        if ((this.bitField0 & 16) == 16) {
            codedOutput.writeBool(7, this.flagged);
        }
        if ((this.bitField0 & 32) == 32) {
            codedOutput.writeInt32(8, this.rank);
        }
        unknownFields.writeTo(codedOutput);
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
        switch (MethodTypeSwitchMap.switchMap[methodToInvoke.ordinal()]) {
            case 1:
                return new Report();
            case 2:
                return DEFAULT_INSTANCE;
            case 3:
                // Unlike the other messages, case 3 calls makeImmutable() on items before returning null.
                this.items.makeImmutable();
                return null;
            case 4:
                return new LimitBuilder(0);
            case 5:
                Visitor visitor = (Visitor) arg0;
                Report other = (Report) arg1;
                this.payload = (Payload) visitor.visitMessage(this.payload, other.payload);
                // The visitor combines the two lists; items has no presence flag to pass.
                this.items = visitor.visitList(this.items, other.items);
                // hasLabel() and hasLevel() test the same bits 2 and 8 that the inline masks test
                // for the other fields.
                this.label = visitor.visitString(hasLabel(), this.label, other.hasLabel(), other.label);
                this.timestamp = visitor.visitLong((this.bitField0 & 4) == 4, this.timestamp, (other.bitField0 & 4) == 4, other.timestamp);
                this.level = visitor.visitInt(hasLevel(), this.level, other.hasLevel(), other.level);
                this.flagged = visitor.visitBoolean((this.bitField0 & 16) == 16, this.flagged, (other.bitField0 & 16) == 16, other.flagged);
                this.rank = visitor.visitInt((this.bitField0 & 32) == 32, this.rank, (other.bitField0 & 32) == 32, other.rank);
                if (visitor == MergeFromVisitor.INSTANCE) {
                    this.bitField0 |= other.bitField0;
                }
                return this;
            case 6:
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                boolean done = false;
                while (!done) {
                    try {
                        int nextTag = input.readTag();
                        if (nextTag == 0) {
                            done = true;
                        } else if (nextTag == 10) {
                            // A second occurrence of field 1 is merged into the payload already
                            // present rather than replacing it.
                            PayloadBuilder builder = (this.bitField0 & 1) == 1 ? (PayloadBuilder) this.payload.toBuilder() : null;
                            this.payload = (Payload) input.readMessage(Payload.parser(), extensionRegistry);
                            if (builder != null) {
                                builder.mergeFrom(this.payload);
                                this.payload = (Payload) builder.buildPartial();
                            }
                            this.bitField0 |= 1;
                        } else if (nextTag == 18) {
                            // Every tag 18 appends one item, so repeated entries accumulate in
                            // wire order. The list is copied first if it is still immutable.
                            String s = input.readString();
                            if (!this.items.isModifiable()) {
                                this.items = GeneratedMessageLite.mutableCopy(this.items);
                            }
                            this.items.add(s);
                        } else if (nextTag == 34) {
                            String s2 = input.readString();
                            this.bitField0 |= 2;
                            this.label = s2;
                        } else if (nextTag == 40) {
                            // Tags 40, 48, 56 and 64 are fields 5 to 8 as varints (5 * 8 through 8
                            // * 8).
                            this.bitField0 |= 4;
                            this.timestamp = input.readInt64();
                        } else if (nextTag == 48) {
                            this.bitField0 |= 8;
                            this.level = input.readInt32();
                        } else if (nextTag == 56) {
                            this.bitField0 |= 16;
                            this.flagged = input.readBool();
                        } else if (nextTag == 64) {
                            this.bitField0 |= 32;
                            this.rank = input.readInt32();
                        } else if (!parseUnknownField(nextTag, input)) {
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // The partial report is attached before it is wrapped unchecked, since
                        // dynamicMethod() declares no checked exceptions.
                        e.setUnfinishedMessage(this);
                        throw new RuntimeException(e);
                    } catch (IOException e2) {
                        String message = e2.getMessage();
                        InvalidProtocolBufferException exception = new InvalidProtocolBufferException(message);
                        exception.setUnfinishedMessage(this);
                        throw new RuntimeException(exception);
                    }
                }
                // The parsed values live in this; the default instance returned is not the parsed
                // result.
                return DEFAULT_INSTANCE;
            case 7:
                return DEFAULT_INSTANCE;
            case 8:
                DefaultInstanceBasedParser parser = PARSER;
                if (parser == null) {
                    // Double-checked lock on Report.class: only one parser is built, and the
                    // volatile write publishes it to other threads.
                    synchronized (Report.class) {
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
