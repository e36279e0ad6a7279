/*
 * Wraps one repeated field of Event messages (field 1) in a protobuf lite message. parseFrom()
 * hands a byte array to the library with DEFAULT_INSTANCE as template, and the tag loop in
 * dynamicMethod appends each Event it reads. getSerializedSize() and writeTo() walk the same list
 * in order for output. The list is frozen when an instance is made immutable and is copied before
 * any later add.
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

import java.io.IOException;

public final class ItemList extends GeneratedMessageLite implements MessageLiteOrBuilder {
      /**
       * A new instance starts with the shared empty list, which is not modifiable, so the first
       * parsed Event forces a copy.
       */
      private ItemList() {
        entries = emptyProtobufList();
      }
    private ProtobufList entries;
    /**
     * Returns the held list itself, which is immutable once the instance is frozen.
     */
    public final ProtobufList getEntriesList() {
        return entries;
      }
      /**
       * Shared frozen instance with no entries, used as the parse template and to build the
       * parser.
       */
      static final ItemList DEFAULT_INSTANCE;
      private static volatile DefaultInstanceBasedParser parser;
      /**
       * Malformed bytes throw InvalidProtocolBufferException. An empty array yields a message with
       * no entries, because the first readTag() returns 0.
       */
      public static ItemList parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (ItemList) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
      }
      @Override
      public final int getSerializedSize() {
        // Any v other than -1 is returned as is. Otherwise the field 1 entries plus unknownFields.getSerializedSize() are
        // summed and stored in v.
        int size = this.memoizedSerializedSize;

        if (size != -1) {
          return size;
        }
        size = 0;
        for (int index = 0; index < this.entries.size(); ++index) {
          int previous = size;
          // Each entry costs a tag byte, the length varint and the Event's bytes. An Event of 5
          // bytes adds 1 + 1 + 5 = 7.
          int fieldSize = CodedOutputStream.computeMessageSize(1, (MessageLite) this.entries.get(index));
          size = previous + fieldSize;
        }
        size += unknownFields.getSerializedSize();
        this.memoizedSerializedSize = size;
        return size;
      }
      @Override
      public final void writeTo(CodedOutputStream output) throws IOException {
        // Writes entries in list order under field 1, then the unknown fields, matching what
        // getSerializedSize() counted.
        for (int index = 0; index < this.entries.size(); ++index) {
          output.writeMessage(1, (MessageLite) this.entries.get(index));
        }
        unknownFields.writeTo(output);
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
            return new ItemList();
          }
          case 2: {
            return DEFAULT_INSTANCE;
          }
          case 3: {
            // Freezing lets the instance be shared. The add path in the parse loop checks
            // isModifiable() and copies first.
            this.entries.makeImmutable();
            return null;
          }
          case 4: {
            return new ItemBuilder(0);
          }
          case 7: {
            break;
          }
          case 5: {
            Visitor visitor = (Visitor) first;
            ItemList other = (ItemList) second;
            // Only the list is merged. ItemList has no presence bits, so no bitField step follows.
            entries = visitor.visitList(this.entries, other.entries);
            return this;
          }
          case 6: {
            CodedInputStream input = (CodedInputStream) first;
            ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) second;
            boolean done = false;
            while (!done) {
              try {
                int tag = input.readTag();
                switch (tag) {
                  default: {
                    // Unrecognised tags are kept in unknownFields, and a false return ends
                    // parsing.
                    if (!parseUnknownField(tag, input)) {
                      done = true;
                    }
                    break;
                  }
                  case 0: {
                    done = true;
                    break;
                  }
                  // Tag 10 is field 1 with wire type 2 (1 × 8 + 2), a length-delimited Event read
                  // with Event.parser(). Entries are appended in input order.
                  case 10: {
                    if (!this.entries.isModifiable()) {
                      this.entries = GeneratedMessageLite.mutableCopy(this.entries);
                    }
                    this.entries.add((Event) input.readMessage(Event.parser(), extensionRegistry));
                    break;
                  }
                }
              } catch (InvalidProtocolBufferException e) {
                // Read errors surface as a RuntimeException wrapping an InvalidProtocolBufferException. An IOException is
                // first turned into an InvalidProtocolBufferException carrying its message.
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
            // Re-checked under the class lock so concurrent first calls create only one parser.
            if (parser == null) {
              synchronized (ItemList.class) {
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
      
      static {
        ItemList defaultInstance = new ItemList();

        // Set before makeImmutable() so that code reached from it sees a non-null DEFAULT_INSTANCE.
        DEFAULT_INSTANCE = defaultInstance;
        defaultInstance.makeImmutable();
      }
}
