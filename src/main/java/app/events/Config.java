/*
 * Holds optional request settings and converts them to and from protobuf wire format, writing only
 * the fields whose presence bit is set. Each package-level static setter stores a value and raises
 * that field's bit, so a value of 0, false or empty is still written once it has been set. head is
 * a Payload sub-message read through getHead, which substitutes the default Payload for null.
 * Parsing raises the same bits, merging unions them, and the serialized size is cached after its
 * first computation, so fields must stay unchanged once it has been taken.
 */
package app.events;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite.MethodToInvoke;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;

import java.io.IOException;

import proto.Source;

/**
 * Request settings that ConfigBuilder fills: head (field 1), label (2), count (3), level (4),
 * mode (5), visible (6) and the entry source id (7). Each field has one presence bit in
 * bitField0_, in the same order.
 */
public final class Config extends GeneratedMessageLite implements MessageLiteOrBuilder {
   int bitField0_;
   Payload head;
   String label = "";
   int count;
   int level;
   int mode;
   boolean visible;
   int entry;
   static final Config DEFAULT_INSTANCE;
   private static volatile DefaultInstanceBasedParser PARSER;

   private Config() {
   }

   public static Config getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   /**
    * There is no null check here: a null head with bit 1 set is written as an empty Payload
    * through getHead.
    */
   static void setHead(Config config, Payload head) {
      config.head = head;
      config.bitField0_ |= 1;
   }

   static void setLabel(Config config, String label) {
      // Throws NullPointerException for a null label before any field or bit changes.
      label.getClass();
      config.bitField0_ |= 2;
      config.label = label;
   }

   static void setCount(Config config, int count) {
      config.bitField0_ |= 4;
      config.count = count;
   }

   static void setLevel(Config config, int level) {
      config.bitField0_ |= 8;
      config.level = level;
   }

   static void setMode(Config config, int mode) {
      config.bitField0_ |= 16;
      config.mode = mode;
   }

   static void setVisible(Config config, boolean visible) {
      config.bitField0_ |= 32;
      config.visible = visible;
   }

   /**
    * Only the numeric id from entry.getId() is kept, and it is written as an enum varint in field
    * 7.
    */
   static void setEntry(Config config, Source entry) {
      config.bitField0_ |= 64;
      config.entry = entry.getId();
   }

   /**
    * Returns the default Payload when head was never set or was set to null, so serialization
    * never sees null.
    */
   private Payload getHead() {
      return this.head == null ? Payload.getDefaultInstance() : this.head;
   }

   @Override
   public final int getSerializedSize() {
      int size = this.memoizedSerializedSize;
      if (size != -1) {
         return size;
      }
      size = 0;
      // Fields are checked in the same order and under the same conditions as in writeTo; for
      // example, count = 5 adds 1 tag byte + 1 varint byte = 2.
      if ((this.bitField0_ & 1) == 1) {
         size += CodedOutputStream.computeMessageSize(1, getHead());
      }
      if ((this.bitField0_ & 2) == 2) {
         size += CodedOutputStream.computeStringSize(2, this.label);
      }
      if ((this.bitField0_ & 4) == 4) {
         size += CodedOutputStream.computeInt32Size(3, this.count);
      }
      if ((this.bitField0_ & 8) == 8) {
         size += CodedOutputStream.computeInt32Size(4, this.level);
      }
      if ((this.bitField0_ & 16) == 16) {
         size += CodedOutputStream.computeInt32Size(5, this.mode);
      }
      if ((this.bitField0_ & 32) == 32) {
         size += CodedOutputStream.computeBoolSize(6, this.visible);
      }
      if ((this.bitField0_ & 64) == 64) {
         // entry is sized as an enum, which for a non-negative id is the same varint an int32
         // would give.
         size += CodedOutputStream.computeEnumSize(7, this.entry);
      }
      size += this.unknownFields.getSerializedSize();
      this.memoizedSerializedSize = size;
      return size;
   }

   @Override
   public final void writeTo(CodedOutputStream output) throws IOException {
      if ((this.bitField0_ & 1) == 1) {
         output.writeMessage(1, getHead());
      }
      if ((this.bitField0_ & 2) == 2) {
         output.writeString(2, this.label);
      }
      if ((this.bitField0_ & 4) == 4) {
         output.writeInt32(3, this.count);
      }
      if ((this.bitField0_ & 8) == 8) {
         output.writeInt32(4, this.level);
      }
      if ((this.bitField0_ & 16) == 16) {
         output.writeInt32(5, this.mode);
      }
      if ((this.bitField0_ & 32) == 32) {
         output.writeBool(6, this.visible);
      }
      if ((this.bitField0_ & 64) == 64) {
         output.writeEnum(7, this.entry);
      }
      this.unknownFields.writeTo(output);
   }

   @Override
   protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch (MethodTypeSwitchMap.switchMap[method.ordinal()]) {
         case 1:
            return new Config();
         case 2:
            return DEFAULT_INSTANCE;
         case 3:
            // Config has no lists, so there is nothing to freeze.
            return null;
         case 4:
            return new ConfigBuilder(0);
         case 5: {
            Visitor visitor = (Visitor) arg0;
            Config other = (Config) arg1;
            // head is visited as a message, so in a merge two present Payloads are combined rather
            // than one replacing the other.
            this.head = (Payload) visitor.visitMessage(this.head, other.head);
            this.label = visitor.visitString((this.bitField0_ & 2) == 2, this.label, (other.bitField0_ & 2) == 2, other.label);
            this.count = visitor.visitInt((this.bitField0_ & 4) == 4, this.count, (other.bitField0_ & 4) == 4, other.count);
            this.level = visitor.visitInt((this.bitField0_ & 8) == 8, this.level, (other.bitField0_ & 8) == 8, other.level);
            this.mode = visitor.visitInt((this.bitField0_ & 16) == 16, this.mode, (other.bitField0_ & 16) == 16, other.mode);
            this.visible = visitor.visitBoolean((this.bitField0_ & 32) == 32, this.visible, (other.bitField0_ & 32) == 32, other.visible);
            this.entry = visitor.visitInt((this.bitField0_ & 64) == 64, this.entry, (other.bitField0_ & 64) == 64, other.entry);
            // bitField0_ changes only during a merge, where it takes the union of both messages'
            // bits.
            if (visitor == MergeFromVisitor.INSTANCE) {
               this.bitField0_ |= other.bitField0_;
            }
            return this;
         }
         case 6: {
            CodedInputStream input = (CodedInputStream) arg0;
            ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
            boolean done = false;
            while (!done) {
               try {
                  int tag = input.readTag();
                  // Tag 10 is field 1, length-delimited. If a head is already present, the new
                  // Payload is merged into it through a builder, so two head records combine.
                  if (tag == 10) {
                     PayloadBuilder subBuilder = (this.bitField0_ & 1) == 1 ? (PayloadBuilder) getHead().toBuilder() : null;
                     this.head = (Payload) input.readMessage(Payload.parser(), extensionRegistry);
                     if (subBuilder != null) {
                        subBuilder.mergeFrom(this.head);
                        this.head = (Payload) subBuilder.buildPartial();
                     }
                     this.bitField0_ |= 1;
                  } else if (tag == 18) {
                     // The string is read before bit 2 is set, so a failed read leaves the label's
                     // presence unchanged.
                     String label = input.readString();
                     this.bitField0_ |= 2;
                     this.label = label;
                  } else if (tag == 24) {
                     this.bitField0_ |= 4;
                     this.count = input.readInt32();
                  } else if (tag == 32) {
                     this.bitField0_ |= 8;
                     this.level = input.readInt32();
                  } else if (tag == 40) {
                     this.bitField0_ |= 16;
                     this.mode = input.readInt32();
                  } else if (tag == 48) {
                     this.bitField0_ |= 32;
                     this.visible = input.readBool();
                  } else if (tag == 56) {
                     this.bitField0_ |= 64;
                     this.entry = input.readEnum();
                  } else if (tag == 0 || !this.parseUnknownField(tag, input)) {
                     done = true;
                  }
               } catch (InvalidProtocolBufferException e) {
                  e.setUnfinishedMessage(this);
                  throw new RuntimeException(e);
               } catch (IOException e) {
                  InvalidProtocolBufferException wrapped = new InvalidProtocolBufferException(e.getMessage());
                  wrapped.setUnfinishedMessage(this);
                  throw new RuntimeException(wrapped);
               }
            }
            break;
         }
         case 7:
            break;
         case 8:
            // Created once under the class lock; the volatile field lets readers outside the lock
            // see it fully built.
            if (PARSER == null) {
               synchronized (Config.class) {
                  if (PARSER == null) {
                     PARSER = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                  }
               }
            }
            return PARSER;
         default:
            throw new UnsupportedOperationException();
      }
      return DEFAULT_INSTANCE;
   }

   static {
      Config defaultInstance = new Config();
      DEFAULT_INSTANCE = defaultInstance;
      defaultInstance.makeImmutable();
   }
}
