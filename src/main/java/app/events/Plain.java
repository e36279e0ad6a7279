/*
 * Passes its bytes through untouched: every record read during parsing is stored in unknownFields,
 * and writeTo copies them back out, so a parse followed by a rewrite yields the same records.
 * dynamicMethod answers the protobuf-lite runtime's requests for new instances, the default, a
 * PlainBuilder and a shared parser. The serialized size is computed on first request and cached.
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

/**
 * Message that PlainBuilder wraps. Nothing sets a field of it, so every field it carries is kept
 * as an unknown field.
 */
public final class Plain extends GeneratedMessageLite implements MessageLiteOrBuilder {
   static final Plain DEFAULT_INSTANCE;
   private static volatile DefaultInstanceBasedParser PARSER;

   private Plain() {
   }

   public static Plain getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   public static Parser parser() {
      return DEFAULT_INSTANCE.getParserForType();
   }

   @Override
   public final int getSerializedSize() {
      int size = this.memoizedSerializedSize;
      if (size != -1) {
         return size;
      }
      // The total is just the unknown fields' size; a message parsed from empty input has size 0.
      size = this.unknownFields.getSerializedSize();
      this.memoizedSerializedSize = size;
      return size;
   }

   @Override
   public final void writeTo(CodedOutputStream output) throws IOException {
      this.unknownFields.writeTo(output);
   }

   @Override
   protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch (MethodTypeSwitchMap.switchMap[method.ordinal()]) {
         case 1:
            return new Plain();
         case 2:
            return DEFAULT_INSTANCE;
         // No lists exist, so freezing has no work to do.
         case 3:
            return null;
         case 4:
            return new PlainBuilder(0);
         // Visiting returns this unchanged because there are no declared fields to combine.
         case 5:
            return this;
         case 6: {
            // Only arg0 is read; tag 0 or an end-group tag ends the loop, and every other record
            // is stored as an unknown field.
            CodedInputStream input = (CodedInputStream) arg0;
            boolean done = false;
            while (!done) {
               try {
                  int tag = input.readTag();
                  if (tag == 0 || !this.parseUnknownField(tag, input)) {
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
            // The lock is taken only while PARSER is still null, and the second check ensures a
            // single parser.
            if (PARSER == null) {
               synchronized (Plain.class) {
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
      // The default is frozen in the static initialiser, before any caller can obtain it.
      Plain defaultInstance = new Plain();
      DEFAULT_INSTANCE = defaultInstance;
      defaultInstance.makeImmutable();
   }
}
