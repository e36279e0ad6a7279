/*
 * Holds a protobuf lite message with an optional Payload head (field 1), optional booleans shown
 * and enabled (fields 2 and 4), and repeated Reading children and Record details (fields 3 and 5).
 * RecordBuilder2 calls the static setters on its own copy after copyOnWrite(). Each setter sets
 * the matching bitField bit or copies a frozen list before adding to it. Parsing in dynamicMethod
 * merges repeated head occurrences instead of replacing them. getSerializedSize() and writeTo()
 * handle fields 1 to 5 in number order, the optional ones gated by presence bits.
 */
package app.events;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite.Builder;
import com.google.protobuf.GeneratedMessageLite.MethodToInvoke;
import com.google.protobuf.Internal.ProtobufList;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

import java.io.FileInputStream;
import java.io.IOException;

public final class Record2 extends GeneratedMessageLite implements MessageLiteOrBuilder {
      /**
       * head stays null and bitField zero until something is set, and both lists start as the
       * shared empty list.
       */
      private Record2() {
        this.children = emptyProtobufList();
        this.details = emptyProtobufList();
      }
    // Presence bits: 0x01 head, 0x02 shown, 0x04 enabled.
    int bitField;
    /**
     * Can be null while bit 0x01 is set, since setHead() stores its argument as given. Serializing
     * then substitutes Payload's default instance.
     */
    Payload head;
    private boolean shown;
    ProtobufList children;
    boolean enabled;
    ProtobufList details;
    static final Record2 DEFAULT_INSTANCE;
    private static volatile DefaultInstanceBasedParser parser;

      /**
       * Reads the stream to end of input using DEFAULT_INSTANCE as template. Malformed data throws
       * InvalidProtocolBufferException.
       */
      public static Record2 parseFrom(FileInputStream stream) throws InvalidProtocolBufferException {
        return (Record2) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, stream);
      }
      /**
       * toBuilder() on the default instance yields a RecordBuilder2 whose copy starts with nothing
       * set.
       */
      public static RecordBuilder2 newBuilder() {
        return (RecordBuilder2) DEFAULT_INSTANCE.toBuilder();
      }

      /**
       * Takes no value, so enabled can only be set to true here. Bit 0x04 marks it present so that
       * writeTo() emits it.
       */
      static void setEnabled(Record2 record) {
        record.bitField |= 0x04;
        record.enabled = true;
      }

      /**
       * Builds the Reading from the given builder at call time and appends it. A frozen or shared
       * empty list is first replaced by a mutable copy.
       */
      static void addChildren(Record2 record, ReadingBuilder readingBuilder) {
        if (!record.children.isModifiable()) {
          record.children = GeneratedMessageLite.mutableCopy(record.children);
        }
        record.children.add((Reading) readingBuilder.build());
      }

      static void addDetails(Record2 record, Record detail) {
        // getClass() throws NullPointerException for a null detail before the list is touched, so
        // a null is never added.
        detail.getClass();
        if (!record.details.isModifiable()) {
          record.details = GeneratedMessageLite.mutableCopy(record.details);
        }
        record.details.add(detail);
      }

      /**
       * Sets bit 0x01 whatever head is, null included.
       */
      static void setHead(Record2 record, Payload head) {
        record.head = head;
        record.bitField |= 0x01;
      }

        static {
        Record2 defaultInstance = new Record2();

        // Set before makeImmutable() so that code reached from it sees a non-null DEFAULT_INSTANCE.
        DEFAULT_INSTANCE = defaultInstance;
        defaultInstance.makeImmutable();
      }
    @Override
    public final int getSerializedSize() {
        // A stored size other than -1 is reused as is. Otherwise fields 1 to 5 are summed below.
        int size = this.memoizedSerializedSize;

        if (size != -1) {
          return size;
        }
        size = 0;
        if ((this.bitField & 0x01) == 0x01) {
          int previous = size;
          Payload value = this.head;

          // This is the same fallback writeTo() uses, so both agree on a null head.
          if (value == null) {
            value = Payload.getDefaultInstance();
          }
          // A head whose body is 4 bytes costs 1 + 1 + 4 = 6 bytes. An empty default Payload costs
          // 2.
          int fieldSize = CodedOutputStream.computeMessageSize(1, value);
          size = previous + fieldSize;
        }
        // shown has no setter. Its bit is set only by parsing tag 16 or by merging another
        // message's bits in.
        if ((this.bitField & 0x02) == 0x02) {
          int previous = size;
          int fieldSize = CodedOutputStream.computeBoolSize(2, this.shown);
          size = previous + fieldSize;
        }
        for (int index = 0; index < this.children.size(); ++index) {
          int previous = size;
          int fieldSize = CodedOutputStream.computeMessageSize(3, (MessageLite) this.children.get(index));
          size = previous + fieldSize;
        }
        if ((this.bitField & 0x04) == 0x04) {
          int previous = size;
          int fieldSize = CodedOutputStream.computeBoolSize(4, this.enabled);
          size = previous + fieldSize;
        }
        for (int index = 0; index < this.details.size(); ++index) {
          int previous = size;
          int fieldSize = CodedOutputStream.computeMessageSize(5, (MessageLite) this.details.get(index));
          size = previous + fieldSize;
        }
        // This mirrors writeTo() field for field: fields 1 to 5 in order, then unknown fields.
        size += unknownFields.getSerializedSize();
        this.memoizedSerializedSize = size;
        return size;
      }
      @Override
      public final void writeTo(CodedOutputStream output) throws IOException {
        // Head is written whenever bit 0x01 is set, even when it is null, using the default
        // Payload so that the bytes match the counted size.
        if ((this.bitField & 0x01) == 0x01) {
          Payload value = this.head;

          if (value == null) {
            value = Payload.getDefaultInstance();
          }
          output.writeMessage(1, value);
        }
        if ((this.bitField & 0x02) == 0x02) {
          output.writeBool(2, this.shown);
        }
        for (int index = 0; index < this.children.size(); ++index) {
          output.writeMessage(3, (MessageLite) this.children.get(index));
        }
        if ((this.bitField & 0x04) == 0x04) {
          output.writeBool(4, this.enabled);
        }
        for (int index = 0; index < this.details.size(); ++index) {
          output.writeMessage(5, (MessageLite) this.details.get(index));
        }
        unknownFields.writeTo(output);
      }
      /**
       * Returns false when enabled is unset. Only bit 0x04 tells unset from false.
       */
      public final boolean getEnabled() {
        return this.enabled;
      }
      // Handles the runtime's method requests (instance creation, merging, parsing, parser lookup).
      @Override
      protected final Object dynamicMethod(MethodToInvoke method, Object first, Object second) {
        // Unmatched case numbers throw. Case 7 and the parse case fall out of the switch and
        // return DEFAULT_INSTANCE.
        switch (MethodTypeSwitchMap.switchMap[method.ordinal()]) {
          default: {
            throw new UnsupportedOperationException();
          }
          case 1: {
            return new Record2();
          }
          case 2: {
            return DEFAULT_INSTANCE;
          }
          case 3: {
            // Freezes both lists so the instance can be shared. Adds during parsing and in the
            // static setters copy a list first.
            this.children.makeImmutable();
            this.details.makeImmutable();
            return null;
          }
          case 4: {
            return new RecordBuilder2(0);
          }
          case 7: {
            break;
          }
          case 5: {
            Visitor visitor = (Visitor) first;
            Record2 other = (Record2) second;
            // head goes through visitMessage with no presence bits, unlike the two booleans. Its
            // bit 0x01 comes only from the bitField OR below.
            this.head = (Payload) visitor.visitMessage(this.head, other.head);
            this.shown = visitor.visitBoolean((this.bitField & 0x02) == 0x02, this.shown, (other.bitField & 0x02) == 0x02, other.shown);
            this.children = visitor.visitList(this.children, other.children);
            this.enabled = visitor.visitBoolean((this.bitField & 0x04) == 0x04, this.enabled, (other.bitField & 0x04) == 0x04, other.enabled);
            this.details = visitor.visitList(this.details, other.details);
            // As in the other messages, presence bits are combined only for the merge visitor.
            if (visitor == MergeFromVisitor.INSTANCE) {
              this.bitField |= other.bitField;
            }
            return this;
          }
          case 6: {
            CodedInputStream input = (CodedInputStream) first;
            ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) second;
            boolean done = false;
            while (!done) {
              // Reset to null on each pass, so a merge happens only in a tag-10 pass where a head
              // is already present.
              Builder headBuilder = null;
              try {
                int tag = input.readTag();
                switch (tag) {
                  default: {
                    if (!parseUnknownField(tag, input)) {
                      done = true;
                    }
                    break;
                  }
                  case 0: {
                    done = true;
                    break;
                  }
                  // Tag 10 is field 1 with wire type 2 (1 × 8 + 2).
                  case 10: {
                    // Merge into an already present head instead of replacing it.
                    if ((this.bitField & 0x01) == 0x01) {
                      headBuilder = (PayloadBuilder) this.head.toBuilder();
                    }
                    // The new Payload is read in full first. If an earlier head exists, the new
                    // one is merged into a builder of the earlier one, so fields set only in the
                    // earlier occurrence survive. buildPartial() skips the initialization check.
                    this.head = (Payload) input.readMessage(Payload.parser(), extensionRegistry);
                    if (headBuilder != null) {
                      headBuilder.mergeFrom(this.head);
                      this.head = (Payload) headBuilder.buildPartial();
                    }
                    this.bitField |= 0x01;
                    break;
                  }
                  // Tag 16 is field 2 with wire type 0 (2 × 8 + 0). The bit is set even when false
                  // is read.
                  case 16: {
                    this.bitField |= 0x02;
                    this.shown = input.readBool();
                    break;
                  }
                  // Tag 26 is field 3 with wire type 2 (3 × 8 + 2), a Reading appended in input
                  // order.
                  case 26: {
                    if (!this.children.isModifiable()) {
                      this.children = GeneratedMessageLite.mutableCopy(this.children);
                    }
                    this.children.add((Reading) input.readMessage(Reading.parser(), extensionRegistry));
                    break;
                  }
                  // Tag 32 is field 4 with wire type 0, so a false from the wire can reach enabled
                  // here, which setEnabled() never does.
                  case 32: {
                    this.bitField |= 0x04;
                    this.enabled = input.readBool();
                    break;
                  }
                  // Tag 42 is field 5 with wire type 2 (5 × 8 + 2), a Record appended in input
                  // order.
                  case 42: {
                    if (!this.details.isModifiable()) {
                      this.details = GeneratedMessageLite.mutableCopy(this.details);
                    }
                    this.details.add((Record) input.readMessage(Record.parser(), extensionRegistry));
                    break;
                  }
                }
              } catch (InvalidProtocolBufferException e) {
                // Both error paths throw a RuntimeException wrapping an InvalidProtocolBufferException that was given this
                // instance.
                e.setUnfinishedMessage(this);
                throw new RuntimeException(e);
              } catch (IOException e) {
                InvalidProtocolBufferException wrapped = new InvalidProtocolBufferException(e.getMessage());
                wrapped.setUnfinishedMessage(this);
                throw new RuntimeException(wrapped);
              } finally {
              }
            }
            break;
          }
          case 8: {
            // Re-checked under the class lock so that only one parser is ever built.
            if (parser == null) {
              synchronized (Record2.class) {
                if (parser == null) {
                  parser = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                }
              }
            }
            return parser;
          }
        }
        return DEFAULT_INSTANCE;
      }
}
