/*
 * Holds a protobuf lite message with two repeated NamedEntry lists, items and extras (fields 1 and
 * 2), and three optional booleans, active, visible and locked (fields 3 to 5). Parsing in
 * dynamicMethod sets a boolean's bitField bit whenever that field arrives. getSerializedSize() and
 * writeTo() emit a boolean only when its bit is set, so an unset false and an explicit false stay
 * distinct on the wire. Lists are frozen when an instance is made immutable and are copied before
 * any later add. One DEFAULT_INSTANCE, frozen at class load, is what getDefaultInstance() returns
 * and what the parser is built from.
 */
package app.events;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite.MethodToInvoke;
import com.google.protobuf.Internal.ProtobufList;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;

public final class Container extends GeneratedMessageLite implements MessageLiteOrBuilder {
      /**
       * Only the lists need setting. The booleans and bitField start at Java's defaults, so a new
       * instance has no field present.
       */
      private Container() {
        items = emptyProtobufList();
        extras = emptyProtobufList();
      }
    // Presence bits: 0x01 active, 0x02 visible, 0x04 locked.
    private int bitField;
    private ProtobufList items;
    private ProtobufList extras;
    private boolean active;
    private boolean visible;
    private boolean locked;
    /**
     * Returns the held list itself, not a copy, and it is immutable once the instance has been
     * frozen.
     */
    public final ProtobufList getItems() {
        return items;
      }
      public final int getItemsCount() {
        return items.size();
      }
      /**
       * Shared all-unset instance, assigned once in the static block and frozen there.
       */
      static final Container DEFAULT_INSTANCE;
      public final ProtobufList getExtras() {
        return extras;
      }
      public final int getExtrasCount() {
        return extras.size();
      }
      /**
       * Created on the first request and reused after that. It is volatile so that a thread
       * skipping the synchronized block still sees a fully built parser.
       */
      private static volatile DefaultInstanceBasedParser parser;
      /**
       * True only once field 3 has been parsed or merged in. getActive() returns false both when
       * active is unset and when it is explicitly false.
       */
      public final boolean hasActive() {
        return (bitField & 0x01) == 0x01;
      }
      public final boolean getActive() {
        return active;
      }
      public final boolean hasVisible() {
        return (bitField & 0x02) == 0x02;
      }
      public final boolean getVisible() {
        return visible;
      }
      /**
       * locked has no has-method, so its presence bit 0x04 is tested inline wherever it matters.
       */
      public final boolean getLocked() {
        return locked;
      }
      public static Container getDefaultInstance() {
        return DEFAULT_INSTANCE;
      }
      // Handles the runtime's method requests (instance creation, merging, parsing, parser lookup).
      @Override
      protected final Object dynamicMethod(MethodToInvoke method, Object first, Object second) {
        // The MethodToInvoke ordinal is mapped through MethodTypeSwitchMap to a case number, and a
        // number with no case throws. Case 7 and the parse case leave the switch and return
        // DEFAULT_INSTANCE.
        switch (MethodTypeSwitchMap.switchMap[method.ordinal()]) {
          default: {
            throw new UnsupportedOperationException();
          }
          case 1: {
            return new Container();
          }
          case 2: {
            return DEFAULT_INSTANCE;
          }
          case 3: {
            // Freezes both lists so the instance can be shared. The parse loop later sees
            // isModifiable() false and copies a list before adding to it.
            this.items.makeImmutable();
            extras.makeImmutable();
            return null;
          }
          case 4: {
            return new SessionInfoBuilder(0);
          }
          case 7: {
            break;
          }
          case 5: {
            Visitor visitor = (Visitor) first;
            Container other = (Container) second;
            items = visitor.visitList(this.items, other.items);
            extras = visitor.visitList(this.extras, other.extras);
            // visitBoolean receives each side's presence as well as its value, so the visitor can
            // tell a missing field from a false one.
            active = visitor.visitBoolean(hasActive(), this.active, other.hasActive(), other.active);
            visible = visitor.visitBoolean(hasVisible(), this.visible, other.hasVisible(), other.visible);
            // There is no hasLocked(), so bit 0x04 is tested directly on both sides.
            locked = visitor.visitBoolean((this.bitField & 0x04) == 0x04, this.locked, (other.bitField & 0x04) == 0x04, other.locked);
            // The other side's presence bits are ORed in only for visitor MergeFromVisitor.INSTANCE. Other
            // visitors leave bitField unchanged.
            if (visitor == MergeFromVisitor.INSTANCE) {
              this.bitField |= other.bitField;
            }
            return this;
          }
          case 6: {
            CodedInputStream input = (CodedInputStream) first;
            ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) second;
            boolean done = false;
            // Reads one tag per pass. Each tag is the field number times 8 plus the wire type, and
            // readTag() returns 0 once the input is exhausted.
            while (!done) {
              try {
                int tag = input.readTag();
                switch (tag) {
                  default: {
                    // Unrecognised fields are stored in unknownFields and written back by
                    // writeTo(). A false return stops the loop.
                    if (!parseUnknownField(tag, input)) {
                      done = true;
                    }
                    break;
                  }
                  case 0: {
                    done = true;
                    break;
                  }
                  // Tag 10 is field 1 with wire type 2 (1 × 8 + 2), a length-delimited NamedEntry
                  // appended to items. A frozen or shared empty list is first replaced by a
                  // mutable copy.
                  case 10: {
                    if (!this.items.isModifiable()) {
                      this.items = GeneratedMessageLite.mutableCopy(this.items);
                    }
                    // The Parser returned by NamedEntry.newBuilder() reads the nested message.
                    // Repeated occurrences are appended in input order.
                    this.items.add((NamedEntry) input.readMessage(NamedEntry.newBuilder(), extensionRegistry));
                    break;
                  }
                  // Tag 18 is field 2 (2 × 8 + 2) and is read the same way into extras.
                  case 18: {
                    if (!this.extras.isModifiable()) {
                      this.extras = GeneratedMessageLite.mutableCopy(this.extras);
                    }
                    this.extras.add((NamedEntry) input.readMessage(NamedEntry.newBuilder(), extensionRegistry));
                    break;
                  }
                  // Tags 24, 32 and 40 are fields 3, 4 and 5 with wire type 0, each a varint bool.
                  // The bit is set even when false is read, and a later occurrence overwrites an
                  // earlier one.
                  case 24: {
                    this.bitField |= 0x01;
                    this.active = input.readBool();
                    break;
                  }
                  case 32: {
                    this.bitField |= 0x02;
                    this.visible = input.readBool();
                    break;
                  }
                  case 40: {
                    this.bitField |= 0x04;
                    this.locked = input.readBool();
                    break;
                  }
                }
              } catch (InvalidProtocolBufferException e) {
                // Both failure paths reach callers as a RuntimeException wrapping an InvalidProtocolBufferException that was
                // handed this instance through b.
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
            // The second check, made under the class lock, keeps two threads racing here from
            // building two parsers.
            if (parser == null) {
              synchronized (Container.class) {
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
       * Returns the parser taken from the default instance, so every caller shares one.
       */
      public static Parser parser() {
        return DEFAULT_INSTANCE.getParserForType();
      }

        static {
        Container defaultInstance = new Container();

        // DEFAULT_INSTANCE is set before makeImmutable() runs, so anything reached from it that reads it
        // sees this object rather than null.
        DEFAULT_INSTANCE = defaultInstance;
        defaultInstance.makeImmutable();
      }
    @Override
    public final int getSerializedSize() {
        // A stored value of -1 means the size has not been computed yet. Once stored, the size is
        // reused without recounting the fields.
        int size = this.memoizedSerializedSize;

        if (size != -1) {
          return size;
        }
        size = 0;
        for (int index = 0; index < this.items.size(); ++index) {
          int previous = size;
          // computeMessageSize counts the tag, the length varint and the body. An empty NamedEntry
          // item costs 1 + 1 + 0 = 2 bytes.
          int fieldSize = CodedOutputStream.computeMessageSize(1, (MessageLite) this.items.get(index));
          size = previous + fieldSize;
        }
        for (int index = 0; index < this.extras.size(); ++index) {
          int previous = size;
          int fieldSize = CodedOutputStream.computeMessageSize(2, (MessageLite) this.extras.get(index));
          size = previous + fieldSize;
        }
        // Each boolean with its bit set adds 2 bytes, one for the tag (24, 32 or 40) and one for
        // the value, so all three set add 6.
        if ((this.bitField & 0x01) == 0x01) {
          int previous = size;
          // A bool's size does not depend on its value.
          int fieldSize = CodedOutputStream.computeBoolSize(3, this.active);
          size = previous + fieldSize;
        }
        if ((this.bitField & 0x02) == 0x02) {
          int previous = size;
          int fieldSize = CodedOutputStream.computeBoolSize(4, this.visible);
          size = previous + fieldSize;
        }
        if ((this.bitField & 0x04) == 0x04) {
          int previous = size;
          int fieldSize = CodedOutputStream.computeBoolSize(5, this.locked);
          size = previous + fieldSize;
        }
        // It must count exactly the fields writeTo() writes, under the same presence tests. Otherwise
        // the reported size disagrees with the bytes written.
        size += unknownFields.getSerializedSize();
        this.memoizedSerializedSize = size;
        return size;
      }
      @Override
      public final void writeTo(CodedOutputStream output) throws IOException {
        // Fields are written in ascending field number, and unknown fields are written last.
        for (int index = 0; index < this.items.size(); ++index) {
          output.writeMessage(1, (MessageLite) this.items.get(index));
        }
        for (int index = 0; index < this.extras.size(); ++index) {
          output.writeMessage(2, (MessageLite) this.extras.get(index));
        }
        // Presence bits decide output, not values. active = false with bit 0x01 set is written,
        // and true without the bit is not.
        if ((this.bitField & 0x01) == 0x01) {
          output.writeBool(3, this.active);
        }
        if ((this.bitField & 0x02) == 0x02) {
          output.writeBool(4, this.visible);
        }
        if ((this.bitField & 0x04) == 0x04) {
          output.writeBool(5, this.locked);
        }
        unknownFields.writeTo(output);
      }
}
