/*
 * holds one duration in milliseconds as field 1 of a protobuf-lite message and is the Timeout
 * member of Event's payload oneof. Bit 1 of bitField0_ records whether timeoutMs was set, and only
 * then is it sized, written or merged. TimeoutBuilder builds instances and setDefaultTimeout fills
 * in the default value. dynamicMethod provides creation, merging and parsing to the protobuf
 * runtime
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

public final class Timeout extends GeneratedMessageLite implements MessageLiteOrBuilder {
   int bitField0_;
   long timeoutMs;
   static final Timeout DEFAULT_INSTANCE;
   private static volatile DefaultInstanceBasedParser PARSER;

   private Timeout() {
   }

   /**
    * 300000 ms is 300 s, five minutes; with the presence bit set it is written as 4 bytes, a
    * 1-byte tag and a 3-byte varint. It writes into the instance directly, so callers pass a
    * writable copy, as TimeoutBuilder.resetToDefault does
    */
   static void setDefaultTimeout(Timeout timeout) {
      timeout.bitField0_ |= 1;
      timeout.timeoutMs = 300000L;
   }

   public static TimeoutBuilder newBuilder() {
      return (TimeoutBuilder) DEFAULT_INSTANCE.toBuilder();
   }

   public static Timeout getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   public static Parser parser() {
      return DEFAULT_INSTANCE.getParserForType();
   }

   /**
    * reads 0 when unset; there is no has-method, so presence shows only in bitField0_
    */
   public final long getTimeoutMs() {
      return this.timeoutMs;
   }

   @Override
   public final int getSerializedSize() {
      // -1 means not yet computed; the first result is cached for all later calls
      int size = this.memoizedSerializedSize;
      if (size != -1) {
         return size;
      } else {
         size = 0;
         if ((this.bitField0_ & 1) == 1) {
            size = 0 + CodedOutputStream.computeInt64Size(1, this.timeoutMs);
         }

         size += this.unknownFields.getSerializedSize();
         this.memoizedSerializedSize = size;
         return size;
      }
   }

   @Override
   public final void writeTo(CodedOutputStream output) throws IOException {
      if ((this.bitField0_ & 1) == 1) {
         output.writeInt64(1, this.timeoutMs);
      }

      this.unknownFields.writeTo(output);
   }

   @Override
   protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      boolean done = false;
      switch (MethodTypeSwitchMap.switchMap[method.ordinal()]) {
         case 1:
            return new Timeout();
         case 2:
            return DEFAULT_INSTANCE;
         case 3:
            return null;
         case 4:
            return new TimeoutBuilder(0);
         case 5: {
            Visitor visitor = (Visitor) arg0;
            Timeout other = (Timeout) arg1;
            // the value travels with both presence flags; only a merge ORs other's bit in below
            this.timeoutMs = visitor.visitLong((this.bitField0_ & 1) == 1, this.timeoutMs, (other.bitField0_ & 1) == 1, other.timeoutMs);
            if (visitor == MergeFromVisitor.INSTANCE) {
               this.bitField0_ |= other.bitField0_;
            }

            return this;
         }
         case 6: {
            CodedInputStream input = (CodedInputStream) arg0;

            while (!done) {
               try {
                  int tag = input.readTag();
                  if (tag != 0) {
                     // 8 is field 1 as a varint; a repeated tag simply overwrites the earlier
                     // value
                     if (tag == 8) {
                        this.bitField0_ |= 1;
                        this.timeoutMs = input.readInt64();
                        continue;
                     }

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
               synchronized (Timeout.class) {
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
      // created once and made immutable; builders and the parser start from it, so it must never
      // be mutated
      Timeout defaultInstance = new Timeout();
      DEFAULT_INSTANCE = defaultInstance;
      defaultInstance.makeImmutable();
   }
}
