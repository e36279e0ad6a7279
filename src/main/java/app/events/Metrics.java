/*
 * carries two numbers as a protobuf-lite message: value, a 64-bit integer in field 1, and ratio, a
 * double in field 2 that reads as 1.0 until set. Bits 1 and 2 of bitField0_ record which of them
 * were set, and only set fields are sized, written and merged. Event holds two of these as its
 * start and end metrics. dynamicMethod provides creation, merging and parsing to the protobuf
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

public final class Metrics extends GeneratedMessageLite implements MessageLiteOrBuilder {
   /**
    * written as a plain varint; a negative value takes 10 bytes because int64 is not
    * zigzag-encoded
    */
   long value;
   /**
    * the constructor sets 1.0, so an unset ratio reads as 1.0 but is not serialized
    */
   double ratio;
   int bitField0_;
   static final Metrics DEFAULT_INSTANCE;
   private static volatile DefaultInstanceBasedParser PARSER;

   private Metrics() {
      this.ratio = 1.0D;
   }

   public static Parser parser() {
      return DEFAULT_INSTANCE.getParserForType();
   }

   public final long getValue() {
      return this.value;
   }

   public final double getRatio() {
      return this.ratio;
   }

   /**
    * writes into the given instance and sets bit 2; it must not be given the shared default
    */
   static void setRatio(Metrics metrics, double ratio) {
      metrics.bitField0_ |= 2;
      metrics.ratio = ratio;
   }

   /**
    * sets bit 1 so the value is written even when it is 0
    */
   static void setValue(Metrics metrics, long value) {
      metrics.bitField0_ |= 1;
      metrics.value = value;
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
            // e.g. value 300 needs 2 varint bytes plus the 1-byte tag, 3 bytes
            size = 0 + CodedOutputStream.computeInt64Size(1, this.value);
         }

         // the tag for field 2 is 1 byte, so a set ratio costs 9 bytes
         if ((this.bitField0_ & 2) == 2) {
            // a double field takes its tag plus 8 bytes
            size += CodedOutputStream.computeTagSize(2) + 8;
         }

         size += this.unknownFields.getSerializedSize();
         this.memoizedSerializedSize = size;
         return size;
      }
   }

   @Override
   public final void writeTo(CodedOutputStream output) throws IOException {
      if ((this.bitField0_ & 1) == 1) {
         output.writeInt64(1, this.value);
      }

      if ((this.bitField0_ & 2) == 2) {
         // raw bits keep the exact double pattern, NaN payloads included
         output.writeFixed64(2, Double.doubleToRawLongBits(this.ratio));
      }

      this.unknownFields.writeTo(output);
   }

   @Override
   protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      boolean done = false;
      switch (MethodTypeSwitchMap.switchMap[method.ordinal()]) {
         case 1:
            return new Metrics();
         case 2:
            return DEFAULT_INSTANCE;
         case 3:
            return null;
         case 4:
            return new MetricBuilder(0);
         case 5: {
            Visitor visitor = (Visitor) arg0;
            Metrics other = (Metrics) arg1;
            // values travel with both presence flags; only a merge ORs other's bits in below, so a
            // field set on either side stays set
            this.value = visitor.visitLong((this.bitField0_ & 1) == 1, this.value, (other.bitField0_ & 1) == 1, other.value);
            this.ratio = visitor.visitDouble((this.bitField0_ & 2) == 2, this.ratio, (other.bitField0_ & 2) == 2, other.ratio);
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
                     // 8 is field 1 as a varint; 17 below is field 2 (2<<3) with wire type 1, a
                     // fixed 8-byte double
                     if (tag == 8) {
                        this.bitField0_ |= 1;
                        this.value = input.readInt64();
                        continue;
                     }

                     if (tag == 17) {
                        this.bitField0_ |= 2;
                        this.ratio = input.readDouble();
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
               synchronized (Metrics.class) {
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

   public static MetricBuilder newBuilder() {
      return (MetricBuilder) DEFAULT_INSTANCE.toBuilder();
   }

   /**
    * the shared immutable instance with value 0 and ratio 1.0, which Event returns when a metrics
    * field is unset
    */
   public static Metrics getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   static {
      // created once and made immutable; every parser and builder starts from it, so it must never
      // be mutated
      Metrics defaultInstance = new Metrics();
      DEFAULT_INSTANCE = defaultInstance;
      defaultInstance.makeImmutable();
   }
}
