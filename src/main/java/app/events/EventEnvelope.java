/*
 * wraps one Payload message as field 1 of a protobuf-lite message. Its presence is bit 1 of
 * bitField0_, set through setEventData or while parsing. getSerializedSize and writeTo emit the
 * field only when that bit is set, using the Payload default if the reference is null.
 * dynamicMethod supplies creation, merging and parsing to the protobuf runtime, and the shared
 * default instance seeds the parser built on first use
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

public final class EventEnvelope extends GeneratedMessageLite implements MessageLiteOrBuilder {
   int bitField0_;
   /**
    * may stay null while bit 1 is clear; readers should check the bit or fall back to Payload's
    * default, as the serializing methods do
    */
   Payload eventData;
   static final EventEnvelope DEFAULT_INSTANCE;
   private static volatile DefaultInstanceBasedParser PARSER;

   @Override
   public final int getSerializedSize() {
      // -1 means not yet computed; later calls reuse the first result, so the field must not
      // change after it is taken
      int size = this.memoizedSerializedSize;
      if (size != -1) {
         return size;
      } else {
         size = 0;
         if ((this.bitField0_ & 1) == 1) {
            Payload eventData = this.eventData;
            // covers a set bit with a null reference, which setEventData(envelope, null) would
            // produce
            if (eventData == null) {
               eventData = Payload.getDefaultInstance();
            }

            size = 0 + CodedOutputStream.computeMessageSize(1, eventData);
         }

         size += this.unknownFields.getSerializedSize();
         this.memoizedSerializedSize = size;
         return size;
      }
   }

   @Override
   public final void writeTo(CodedOutputStream output) throws IOException {
      if ((this.bitField0_ & 1) == 1) {
         Payload eventData = this.eventData;
         if (eventData == null) {
            eventData = Payload.getDefaultInstance();
         }

         output.writeMessage(1, eventData);
      }

      this.unknownFields.writeTo(output);
   }

   private EventEnvelope() {
   }

   /**
    * writes straight into the given instance, so it must not be the shared immutable default
    */
   static void setEventData(EventEnvelope envelope, Payload eventData) {
      envelope.eventData = eventData;
      envelope.bitField0_ |= 1;
   }

   @Override
   protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      boolean done = false;
      switch (MethodTypeSwitchMap.switchMap[method.ordinal()]) {
         case 1:
            return new EventEnvelope();
         case 2:
            return DEFAULT_INSTANCE;
         case 3:
            return null;
         case 4:
            return new EventBuilder(0);
         case 5: {
            Visitor visitor = (Visitor) arg0;
            EventEnvelope other = (EventEnvelope) arg1;
            // no presence flags are passed; the visitor works from the two references, and only a
            // merge ORs in other's presence bit below
            this.eventData = (Payload) visitor.visitMessage(this.eventData, other.eventData);
            if (visitor == MergeFromVisitor.INSTANCE) {
               this.bitField0_ |= other.bitField0_;
            }

            return this;
         }
         case 6: {
            CodedInputStream input = (CodedInputStream) arg0;
            ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;

            while (!done) {
               try {
                  int tag = input.readTag();
                  if (tag != 0) {
                     // 10 is field 1 (1<<3) with wire type 2, length-delimited. A second
                     // occurrence is merged into the Payload already read, the newer fields
                     // winning
                     if (tag == 10) {
                        PayloadBuilder subBuilder;
                        if ((this.bitField0_ & 1) == 1) {
                           // taken before the next statement overwrites eventData, so the old
                           // value is still there to merge into
                           subBuilder = (PayloadBuilder) this.eventData.toBuilder();
                        } else {
                           subBuilder = null;
                        }

                        Payload parsed = this.eventData = (Payload) input.readMessage(Payload.parser(), extensionRegistry);
                        if (subBuilder != null) {
                           subBuilder.mergeFrom(parsed);
                           this.eventData = (Payload) subBuilder.buildPartial();
                        }

                        this.bitField0_ |= 1;
                        continue;
                     }

                     // unrecognized tags are kept as unknown fields; a false result ends the loop
                     if (this.parseUnknownField(tag, input)) {
                        continue;
                     }
                  }

                  done = true;
               } catch (InvalidProtocolBufferException e) {
                  e.setUnfinishedMessage(this);
                  // the partial message is attached and the exception wrapped, since dynamicMethod
                  // declares no checked exceptions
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
            // double-checked: the second test under the lock stops two threads that both saw null
            // from each creating a parser
            if (PARSER == null) {
               synchronized (EventEnvelope.class) {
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
      // created once and made immutable; every parser and builder starts from it, so it must never
      // be mutated
      EventEnvelope defaultInstance = new EventEnvelope();
      DEFAULT_INSTANCE = defaultInstance;
      defaultInstance.makeImmutable();
   }
}
