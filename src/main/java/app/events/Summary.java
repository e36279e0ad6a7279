/*
 * Encodes, decodes and merges a protobuf-lite message with a string title (field 1) and a boolean
 * enabled (field 2), each gated by a presence bit. bits, title and enabled are private and
 * SummaryBuilder has no setters, so values arrive only through parsing or merging. Readers get
 * either the shared empty default from getDefaultInstance or a parsed message through parser().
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

public final class Summary extends GeneratedMessageLite<Summary, SummaryBuilder> implements MessageLiteOrBuilder {
    private static volatile DefaultInstanceBasedParser<Summary> PARSER;
    static final Summary DEFAULT_INSTANCE = new Summary();
    /**
     * Presence mask: 1 for title, 2 for enabled.
     */
    private int bits;

    private boolean enabled;
    private String title = "";

    static {
        DEFAULT_INSTANCE.makeImmutable();
    }

    private Summary() {
    }

    public static Summary getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    /**
     * The getters return stored values with no bit check: an unset title reads as the empty string
     * and an unset enabled as false.
     */
    public final String getTitle() {
        return this.title;
    }

    public final boolean isEnabled() {
        return this.enabled;
    }

    @Override
    public final int getSerializedSize() {
        int titleSize;
        int cached = this.memoizedSerializedSize;
        // -1 means the size has not been computed yet; otherwise the stored total is reused.
        if (cached != -1) {
            return cached;
        }
        int enabledSize = 0;
        // Example: title "abc" costs 5 bytes (tag, length 3, three bytes). enabled costs 2 bytes
        // (tag and one byte) whether true or false. A fully set message with no unknown fields is
        // therefore 7 bytes.
        if ((this.bits & 1) == 1) {
            titleSize = CodedOutputStream.computeStringSize(1, this.title);
        } else {
            titleSize = 0;
        }
        if ((this.bits & 2) == 2) {
            enabledSize = 0 + CodedOutputStream.computeBoolSize(2, this.enabled);
        }
        int total = this.unknownFields.getSerializedSize() + titleSize + enabledSize;
        this.memoizedSerializedSize = total;
        return total;
    }

    @Override
    public final void writeTo(CodedOutputStream output) throws IOException {
        // Writes in field order, mirroring getSerializedSize, so the bytes written equal the
        // counted size.
        if ((this.bits & 1) == 1) {
            output.writeString(1, this.title);
        }
        if ((this.bits & 2) == 2) {
            output.writeBool(2, this.enabled);
        }
        this.unknownFields.writeTo(output);
    }

    // Dispatches the message operation selected through the switch map.
    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg, Object other) {
        switch (MethodTypeSwitchMap.switchMap[method.ordinal()]) {
            case 1:
                return new Summary();
            case 2:
                return DEFAULT_INSTANCE;
            case 3:
                // No field is a list, so the immutability step has nothing to freeze.
                return null;
            case 4:
                return new SummaryBuilder(0);
            case 5:
                Visitor visitor = (Visitor) arg;
                Summary summary = (Summary) other;
                // The visitor gets both presence flags with both values and picks this field's
                // result.
                this.title = visitor.visitString((this.bits & 1) == 1, this.title, (summary.bits & 1) == 1, summary.title);
                this.enabled = visitor.visitBoolean((this.bits & 2) == 2, this.enabled, (summary.bits & 2) == 2, summary.enabled);
                // Only the visitor MergeFromVisitor.INSTANCE ORs the other message's bits into these.
                if (visitor == MergeFromVisitor.INSTANCE) {
                    this.bits |= summary.bits;
                }
                return this;
            case 6:
                CodedInputStream input = (CodedInputStream) arg;
                boolean done = false;
                while (!done) {
                    try {
                        // Key 10 is field 1 length-delimited (1 << 3 | 2), key 16 is field 2 as a
                        // varint (2 << 3), and 0 ends input.
                        int key = input.readTag();
                        if (key == 0) {
                            done = true;
                        } else if (key != 10) {
                            if (key != 16) {
                                // Any other key goes to unknown fields; false from
                                // parseUnknownField ends the loop as key 0 does.
                                if (!parseUnknownField(key, input)) {
                                    done = true;
                                }
                            } else {
                                this.bits |= 2;
                                this.enabled = input.readBool();
                            }
                        } else {
                            // The string is read before bit 1 is set, so a failed read leaves the
                            // bit as it was.
                            String s = input.readString();
                            this.bits |= 1;
                            this.title = s;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        e.setUnfinishedMessage(this);
                        throw new RuntimeException(e);
                    } catch (IOException e) {
                        // IOException becomes an InvalidProtocolBufferException with the same message, so callers always get
                        // a RuntimeException wrapping an InvalidProtocolBufferException.
                        InvalidProtocolBufferException wrapped = new InvalidProtocolBufferException(e.getMessage());
                        wrapped.setUnfinishedMessage(this);
                        throw new RuntimeException(wrapped);
                    }
                }
                break;
            case 7:
                break;
            case 8:
                // The volatile field plus the check under the class lock give one shared parser,
                // created on first use.
                if (PARSER == null) {
                    synchronized (Summary.class) {
                        if (PARSER == null) {
                            PARSER = new DefaultInstanceBasedParser(Summary.DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            default:
                throw new UnsupportedOperationException();
        }
        // Parsing and case 7 return the default from here; the parsed fields are in this.
        return Summary.DEFAULT_INSTANCE;
    }
}
