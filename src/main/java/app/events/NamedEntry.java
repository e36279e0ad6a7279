/*
 * Holds a protobuf lite message with two optional strings, name (field 1) and label (field 2), and
 * an optional boolean flag (field 4), each tracked by a bit in bitField. Parsing sets a field's
 * bit as that field arrives, and getSerializedSize() and writeTo() emit only the fields whose bit
 * is set. The strings start as empty text, so the getters return empty text for a field that was
 * never set. Container reads its item and extra entries through the Parser that newBuilder()
 * returns.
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

public final class NamedEntry extends GeneratedMessageLite implements MessageLiteOrBuilder {
      /**
       * Empty strings are the unset values. With bitField zero, none of the three fields is
       * written.
       */
      private NamedEntry() {
        this.name = "";
        this.label = "";
      }
    // Presence bits: 0x01 name, 0x02 label, 0x04 flag.
    private int bitField;
    private String name;
    private String label;
    private boolean flag;
    /**
     * Frozen, all-unset instance assigned in the static block and used to build the parser.
     */
    static final NamedEntry DEFAULT_INSTANCE;
    private static volatile DefaultInstanceBasedParser parser;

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
            return new NamedEntry();
          }
          case 2: {
            return DEFAULT_INSTANCE;
          }
          case 3: {
            // There are no list fields, so there is nothing to call makeImmutable() on here.
            return null;
          }
          case 4: {
            return new NameBuilder(0);
          }
          case 7: {
            break;
          }
          case 5: {
            Visitor visitor = (Visitor) first;
            NamedEntry other = (NamedEntry) second;
            // name and label have no has-methods, so their presence comes straight from bits 0x01
            // and 0x02 on each side.
            this.name = visitor.visitString((this.bitField & 0x01) == 0x01, this.name, (other.bitField & 0x01) == 0x01, other.name);
            this.label = visitor.visitString((this.bitField & 0x02) == 0x02, this.label, (other.bitField & 0x02) == 0x02, other.label);
            this.flag = visitor.visitBoolean(hasFlag(), this.flag, other.hasFlag(), other.flag);
            // Presence bits are ORed in only for visitor MergeFromVisitor.INSTANCE.
            if (visitor == MergeFromVisitor.INSTANCE) {
              this.bitField |= other.bitField;
            }
            return this;
          }
          case 6: {
            CodedInputStream input = (CodedInputStream) first;
            boolean done = false;
            // Every case ends in continue, which goes back to the while test just as break does in
            // Container's loop. Parsing ends on tag 0 or on a tag that parseUnknownField()
            // refuses.
            while (!done) {
              try {
                int tag = input.readTag();
                switch (tag) {
                  default: {
                    if (!parseUnknownField(tag, input)) {
                      done = true;
                    }
                    continue;
                  }
                  case 0: {
                    done = true;
                    continue;
                  }
                  case 10: {
                    // Tag 10 is field 1 with wire type 2 (1 × 8 + 2). The string is read before
                    // the bit is set, so if readString() throws, name and its bit are left as they
                    // were.
                    String value = input.readString();
                    this.bitField |= 0x01;
                    this.name = value;
                    continue;
                  }
                  case 18: {
                    // Tag 18 is field 2 (2 × 8 + 2) and is read into label the same way.
                    String value = input.readString();
                    this.bitField |= 0x02;
                    this.label = value;
                    continue;
                  }
                  // Tag 32 is field 4 with wire type 0 (4 × 8 + 0). No case handles field 3, so a
                  // field 3 on the wire lands in unknownFields.
                  case 32: {
                    this.bitField |= 0x04;
                    this.flag = input.readBool();
                    continue;
                  }
                }
              } catch (InvalidProtocolBufferException e) {
                // Both failure paths throw a RuntimeException around an
                // InvalidProtocolBufferException that carries this partly filled instance. An
                // IOException is converted first and keeps only its message.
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
            // Re-checked under the class lock so that racing first calls build only one parser.
            if (parser == null) {
              synchronized (NamedEntry.class) {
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
      
      /**
       * Returns the parser taken from the default instance, not a builder. Container passes it to
       * readMessage for each nested entry.
       */
      public static Parser newBuilder() {
        return DEFAULT_INSTANCE.getParserForType();
      }

        static {
        NamedEntry defaultInstance = new NamedEntry();

        DEFAULT_INSTANCE = defaultInstance;
        defaultInstance.makeImmutable();
      }
    /**
     * Returns empty text both when name is unset and when it was set to empty text. Only bit 0x01
     * tells the two apart.
     */
    public final String getName() {
        return this.name;
      }
      public final String getLabel() {
        return this.label;
      }
      /**
       * Needed because getFlag() returns false both when flag is unset and when it is set to
       * false.
       */
      public final boolean hasFlag() {
        return (this.bitField & 0x04) == 0x04;
      }
      public final boolean getFlag() {
        return this.flag;
      }
      @Override
      public final int getSerializedSize() {
        // A stored size other than -1 is returned as is, without recounting.
        int size = this.memoizedSerializedSize;

        if (size != -1) {
          return size;
        }
        size = 0;
        if ((this.bitField & 0x01) == 0x01) {
          int previous = size;
          // computeStringSize counts the tag, the length varint and the UTF-8 bytes. A 3-character
          // ASCII name costs 1 + 1 + 3 = 5 bytes.
          int fieldSize = CodedOutputStream.computeStringSize(1, this.name);
          size = previous + fieldSize;
        }
        if ((this.bitField & 0x02) == 0x02) {
          int previous = size;
          int fieldSize = CodedOutputStream.computeStringSize(2, this.label);
          size = previous + fieldSize;
        }
        if ((this.bitField & 0x04) == 0x04) {
          int previous = size;
          // Field 4 with its bit set costs 2 bytes whatever its value.
          int fieldSize = CodedOutputStream.computeBoolSize(4, this.flag);
          size = previous + fieldSize;
        }
        size += unknownFields.getSerializedSize();
        this.memoizedSerializedSize = size;
        return size;
      }
      @Override
      public final void writeTo(CodedOutputStream output) throws IOException {
        // Same fields, presence tests and order as getSerializedSize(). Field numbers 1, 2 and 4 must
        // match parse tags 10, 18 and 32.
        if ((this.bitField & 0x01) == 0x01) {
          output.writeString(1, this.name);
        }
        if ((this.bitField & 0x02) == 0x02) {
          output.writeString(2, this.label);
        }
        if ((this.bitField & 0x04) == 0x04) {
          output.writeBool(4, this.flag);
        }
        unknownFields.writeTo(output);
      }
}
