/*
 * wraps one Container, named sessionInfo, as field 1 of a protobuf-lite message that can be
 * decoded straight from a byte array. Bit 1 of bitField0_ records presence; getSessionInfo falls
 * back to Container's default rather than returning null, and the size and write methods use the
 * field only when the bit is set. dynamicMethod provides creation, merging and parsing to the
 * protobuf runtime, merging a repeated field 1 into the Container already read through
 * SessionInfoBuilder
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

public final class SessionConfig extends GeneratedMessageLite implements MessageLiteOrBuilder {
   private int bitField0_;
   private Container sessionInfo;
   static final SessionConfig DEFAULT_INSTANCE;
   private static volatile DefaultInstanceBasedParser PARSER;

   private SessionConfig() {
   }

   /**
    * the runtime parses through this class's dynamicMethod; malformed bytes raise
    * InvalidProtocolBufferException
    */
   public static SessionConfig parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return (SessionConfig) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
   }

   public static Parser parser() {
      return DEFAULT_INSTANCE.getParserForType();
   }

   public final boolean hasSessionInfo() {
      return (this.bitField0_ & 1) == 1;
   }

   /**
    * never null, so only hasSessionInfo tells an unset field from an empty Container
    */
   public final Container getSessionInfo() {
      Container sessionInfo = this.sessionInfo;
      if (sessionInfo == null) {
         sessionInfo = Container.getDefaultInstance();
      }

      return sessionInfo;
   }

   @Override
   public final int getSerializedSize() {
      // -1 means not yet computed; the first result is cached for all later calls, so the field
      // must not change after it is taken
      int size = this.memoizedSerializedSize;
      if (size != -1) {
         return size;
      } else {
         size = 0;
         if ((this.bitField0_ & 1) == 1) {
            size = 0 + CodedOutputStream.computeMessageSize(1, this.getSessionInfo());
         }

         size += this.unknownFields.getSerializedSize();
         this.memoizedSerializedSize = size;
         return size;
      }
   }

   @Override
   public final void writeTo(CodedOutputStream output) throws IOException {
      if ((this.bitField0_ & 1) == 1) {
         output.writeMessage(1, this.getSessionInfo());
      }

      this.unknownFields.writeTo(output);
   }

   @Override
   protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      boolean done = false;
      switch (MethodTypeSwitchMap.switchMap[method.ordinal()]) {
         case 1:
            return new SessionConfig();
         case 2:
            return DEFAULT_INSTANCE;
         case 3:
            return null;
         case 4:
            return new SessionConfigBuilder(0);
         case 5: {
            Visitor visitor = (Visitor) arg0;
            SessionConfig other = (SessionConfig) arg1;
            // no presence flags are passed; the visitor works from the two references, and only a
            // merge ORs in other's presence bit below
            this.sessionInfo = (Container) visitor.visitMessage(this.sessionInfo, other.sessionInfo);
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
                     // 10 is field 1 (1<<3) with wire type 2, length-delimited; a second
                     // occurrence is merged into the value already read, the newer fields winning
                     if (tag == 10) {
                        SessionInfoBuilder subBuilder;
                        if ((this.bitField0_ & 1) == 1) {
                           // taken before the next statement overwrites sessionInfo, so the old
                           // value is still there to merge into
                           subBuilder = (SessionInfoBuilder) this.sessionInfo.toBuilder();
                        } else {
                           subBuilder = null;
                        }

                        Container parsed = this.sessionInfo = (Container) input.readMessage(Container.parser(), extensionRegistry);
                        if (subBuilder != null) {
                           subBuilder.mergeFrom(parsed);
                           this.sessionInfo = (Container) subBuilder.buildPartial();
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
               synchronized (SessionConfig.class) {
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
      // created once and made immutable; parseFrom and parser() both start from it, so it must
      // never be mutated
      SessionConfig defaultInstance = new SessionConfig();
      DEFAULT_INSTANCE = defaultInstance;
      defaultInstance.makeImmutable();
   }
}
