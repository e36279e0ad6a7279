/*
 * Protocol-buffer lite message with one optional string field, id, numbered 1. Bit 0 of bitField0_
 * records whether id is present. getSerializedSize and writeTo emit the field only when that bit
 * is set, followed by any unknown fields kept from parsing. dynamicMethod is the single entry the
 * lite runtime calls to create instances, merge, parse from a stream and supply the parser. The
 * shared DEFAULT_INSTANCE is built and frozen in the static initializer, and it backs
 * getDefaultInstance and parser().
 */
package app.events;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite.MethodToInvoke;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;

/**
 * Tracking info of one ad in an AdListResponse: its id (field 1).
 */
public final class TrackingInfo extends GeneratedMessageLite implements MessageLiteOrBuilder {
   /**
    * Bit 0 is set when id was read from input or merged from a message that had it. Without the
    * bit, id keeps its default and is neither counted nor written.
    */
   int bitField0_;
   String id = "";
   static final TrackingInfo DEFAULT_INSTANCE;
   /**
    * Created lazily in case 8 under double-checked locking. It is volatile so that another thread
    * sees a fully built parser.
    */
   private static volatile DefaultInstanceBasedParser PARSER;

   private TrackingInfo() {
   }

   public static TrackingInfo getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   public static Parser parser() {
      return DEFAULT_INSTANCE.getParserForType();
   }

   public final String getId() {
      return this.id;
   }

   @Override
   public final int getSerializedSize() {
      // The size is cached after the first call, and -1 means it has not been computed yet.
      int size = this.memoizedSerializedSize;
      if (size != -1) {
         return size;
      }
      size = 0;
      if ((this.bitField0_ & 1) == 1) {
         size += CodedOutputStream.computeStringSize(1, this.id);
      }
      size += this.unknownFields.getSerializedSize();
      this.memoizedSerializedSize = size;
      return size;
   }

   @Override
   public final void writeTo(CodedOutputStream output) throws IOException {
      if ((this.bitField0_ & 1) == 1) {
         output.writeString(1, this.id);
      }
      this.unknownFields.writeTo(output);
   }

   @Override
   protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch (MethodTypeSwitchMap.switchMap[method.ordinal()]) {
         case 1:
            return new TrackingInfo();
         case 2:
            return DEFAULT_INSTANCE;
         case 3:
            return null;
         case 4:
            return null;
         case 5: {
            Visitor visitor = (Visitor) arg0;
            TrackingInfo other = (TrackingInfo) arg1;
            // With the merge visitor, the presence bits are ORed, so a field set in either message
            // stays marked as set.
            this.id = visitor.visitString((this.bitField0_ & 1) == 1, this.id, (other.bitField0_ & 1) == 1, other.id);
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
                  // readTag returns 0 at the end of input, and that ends the loop.
                  int tag = input.readTag();
                  if (tag == 0) {
                     done = true;
                  } else if (tag == 10) {
                     // Tag 10 is field 1 with length-delimited wire type 2 (1 << 3 | 2 = 10). The
                     // presence bit is set before the string is read.
                     this.bitField0_ |= 1;
                     this.id = input.readString();
                  } else if (!this.parseUnknownField(tag, input)) {
                     // parseUnknownField keeps any other tag in unknownFields, and a false return
                     // stops parsing.
                     done = true;
                  }
               } catch (InvalidProtocolBufferException e) {
                  // The partly filled message is attached to the exception, which is then wrapped
                  // in a RuntimeException because dynamicMethod declares no checked exceptions.
                  e.setUnfinishedMessage(this);
                  throw new RuntimeException(e);
               } catch (IOException e) {
                  // Other I/O errors are first turned into InvalidProtocolBufferException, so
                  // callers find one exception type inside the wrapper.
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
            if (PARSER == null) {
               synchronized (TrackingInfo.class) {
                  if (PARSER == null) {
                     PARSER = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                  }
               }
            }
            return PARSER;
         default:
            throw new UnsupportedOperationException();
      }
      // Cases that break out of the switch, parsing included, return the default instance.
      return DEFAULT_INSTANCE;
   }

   static {
      TrackingInfo defaultInstance = new TrackingInfo();
      DEFAULT_INSTANCE = defaultInstance;
      // Frozen before any caller can reach it, because every getDefaultInstance and parser() call
      // shares this one object.
      defaultInstance.makeImmutable();
   }
}
