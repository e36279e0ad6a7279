/*
 * holds one event as a protobuf-lite message: a type enum, two optional Metrics snapshots, a
 * sample rate, a name, integer flags and a oneof payload that is either a Timeout or a Summary.
 * Presence of the ordinary fields is tracked by bits in bitField0_, while the oneof is tracked by
 * payloadCase with the value itself kept in payload. The protobuf runtime calls dynamicMethod to
 * create instances and builders, merge two events and parse wire bytes. getSerializedSize and
 * writeTo emit the set fields in field-number order. The static helpers write straight into the
 * instance they are given, so they should only get one that is not the shared default
 */
package app.events;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite.Builder;
import com.google.protobuf.GeneratedMessageLite.MethodToInvoke;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;

import util.EnumHelper;

public final class Event extends GeneratedMessageLite implements MessageLiteOrBuilder {
   /**
    * presence bits: 1 type, 2 startMetrics, 4 endMetrics, 8 sampleRate, 16 name, 128 flags; the
    * oneof is not tracked here
    */
   int bitField0_;
   /**
    * which oneof member payload holds: 0 none, 2 Timeout, 7 Summary, the same numbers as the wire
    * fields
    */
   int payloadCase = 0;
   /**
    * a Timeout or a Summary according to payloadCase; null until one is set
    */
   Object payload;
   private int type;
   private Metrics startMetrics;
   private Metrics endMetrics;
   double sampleRate;
   String name;
   private int flags;
   static final Event DEFAULT_INSTANCE;
   /**
    * created on first request and then shared; volatile so the double-checked creation in
    * dynamicMethod hands other threads a fully built parser
    */
   private static volatile DefaultInstanceBasedParser PARSER;

   /**
    * new instances start with type 1 and an empty name but no presence bits, so neither is written
    * until set explicitly
    */
   private Event() {
      this.type = 1;
      this.name = "";
   }

   public static Parser parser() {
      return DEFAULT_INSTANCE.getParserForType();
   }

   public static BatchBuilder newBuilder() {
      return (BatchBuilder) DEFAULT_INSTANCE.toBuilder();
   }

   /**
    * trace: stored 2 returns 2; stored 0 or 5 maps to result 0, which then becomes 1
    */
   public final int getType() {
      int type = this.type;
      int result;
      if (type == 1) {
         result = 1;
      } else if (type == 2) {
         result = 2;
      } else {
         result = 0;
      }

      // values outside the known range fall back to the first type
      return result != 0 ? result : 1;
   }

   public final boolean hasStartMetrics() {
      return (this.bitField0_ & 2) == 2;
   }

   /**
    * never returns null: an unset field reads as the shared Metrics default, so only
    * hasStartMetrics tells unset from empty
    */
   public final Metrics getStartMetrics() {
      Metrics metrics = this.startMetrics;
      if (metrics == null) {
         metrics = Metrics.getDefaultInstance();
      }

      return metrics;
   }

   public final boolean hasEndMetrics() {
      return (this.bitField0_ & 4) == 4;
   }

   public final Metrics getEndMetrics() {
      Metrics metrics = this.endMetrics;
      if (metrics == null) {
         metrics = Metrics.getDefaultInstance();
      }

      return metrics;
   }

   public final boolean hasSampleRate() {
      return (this.bitField0_ & 8) == 8;
   }

   public final double getSampleRate() {
      return this.sampleRate;
   }

   public final String getName() {
      return this.name;
   }

   /**
    * reads as the Timeout default whenever the oneof holds nothing or holds a Summary
    */
   public final Timeout getTimeout() {
      if (this.payloadCase == 2) {
         return (Timeout) this.payload;
      }

      return Timeout.getDefaultInstance();
   }

   public final Summary getSummary() {
      if (this.payloadCase == 7) {
         return (Summary) this.payload;
      }

      return Summary.getDefaultInstance();
   }

   public final boolean hasFlags() {
      return (this.bitField0_ & 128) == 128;
   }

   public final int getFlags() {
      return this.flags;
   }

   @Override
   public final int getSerializedSize() {
      // -1 marks the size as not yet computed. The first result is cached and returned on every
      // later call, so fields must not change after it is taken
      int size = this.memoizedSerializedSize;
      if (size != -1) {
         return size;
      } else {
         size = 0;
         if ((this.bitField0_ & 1) == 1) {
            // for example type 2 as field 1 costs one tag byte plus one varint byte, 2 bytes in
            // all
            size = 0 + CodedOutputStream.computeEnumSize(1, this.type);
         }

         if (this.payloadCase == 2) {
            size += CodedOutputStream.computeMessageSize(2, (Timeout) this.payload);
         }

         if ((this.bitField0_ & 2) == 2) {
            size += CodedOutputStream.computeMessageSize(3, this.getStartMetrics());
         }

         if ((this.bitField0_ & 4) == 4) {
            size += CodedOutputStream.computeMessageSize(4, this.getEndMetrics());
         }

         if ((this.bitField0_ & 8) == 8) {
            // a double field takes its tag plus 8 bytes
            size += CodedOutputStream.computeTagSize(5) + 8;
         }

         // counted only when bit 16 is set, so an explicitly set empty name still costs its tag
         // byte and a zero length byte
         if ((this.bitField0_ & 16) == 16) {
            size += CodedOutputStream.computeStringSize(6, this.name);
         }

         if (this.payloadCase == 7) {
            size += CodedOutputStream.computeMessageSize(7, (Summary) this.payload);
         }

         if ((this.bitField0_ & 128) == 128) {
            size += CodedOutputStream.computeInt32Size(8, this.flags);
         }

         // unknown fields kept during parsing are written back out, so their bytes count here too
         size += this.unknownFields.getSerializedSize();
         this.memoizedSerializedSize = size;
         return size;
      }
   }

   @Override
   public final void writeTo(CodedOutputStream output) throws IOException {
      // each check here mirrors one in getSerializedSize; adding a field to one side only makes
      // the cached length disagree with the bytes written
      if ((this.bitField0_ & 1) == 1) {
         output.writeInt32(1, this.type);
      }

      if (this.payloadCase == 2) {
         output.writeMessage(2, (Timeout) this.payload);
      }

      if ((this.bitField0_ & 2) == 2) {
         output.writeMessage(3, this.getStartMetrics());
      }

      if ((this.bitField0_ & 4) == 4) {
         output.writeMessage(4, this.getEndMetrics());
      }

      if ((this.bitField0_ & 8) == 8) {
         // raw bits keep the exact IEEE 754 pattern, NaN payloads included, written as eight
         // little-endian bytes
         output.writeFixed64(5, Double.doubleToRawLongBits(this.sampleRate));
      }

      if ((this.bitField0_ & 16) == 16) {
         output.writeString(6, this.name);
      }

      if (this.payloadCase == 7) {
         output.writeMessage(7, (Summary) this.payload);
      }

      if ((this.bitField0_ & 128) == 128) {
         output.writeInt32(8, this.flags);
      }

      this.unknownFields.writeTo(output);
   }

   @Override
   protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      // the runtime's requested operation is translated through MethodTypeSwitchMap into the case
      // numbers below
      switch (MethodTypeSwitchMap.switchMap[method.ordinal()]) {
         case 1:
            return new Event();
         case 2:
            return DEFAULT_INSTANCE;
         case 3:
            return null;
         case 4:
            return new BatchBuilder(0);
         case 5: {
            // each field is visited with this and other's value plus both presence flags
            Visitor visitor = (Visitor) arg0;
            Event other = (Event) arg1;
            boolean hasType = (this.bitField0_ & 1) == 1;
            int type = this.type;
            boolean otherHasType = (other.bitField0_ & 1) == 1;
            this.type = visitor.visitInt(hasType, type, otherHasType, other.type);
            // visitMessage gets no presence flags and works from the references, which are null
            // when unset
            this.startMetrics = (Metrics) visitor.visitMessage(this.startMetrics, other.startMetrics);
            this.endMetrics = (Metrics) visitor.visitMessage(this.endMetrics, other.endMetrics);
            this.sampleRate = visitor.visitDouble(this.hasSampleRate(), this.sampleRate, other.hasSampleRate(), other.sampleRate);
            this.name = visitor.visitString((this.bitField0_ & 16) == 16, this.name, (other.bitField0_ & 16) == 16, other.name);
            boolean hasFlags = this.hasFlags();
            int flags = this.flags;
            boolean otherHasFlags = other.hasFlags();
            this.flags = visitor.visitInt(hasFlags, flags, otherHasFlags, other.flags);

            // maps the other message's oneof case to its index in the switch map
            byte caseIndex;
            switch (other.payloadCase) {
               case 0:
                  caseIndex = 3;
                  break;
               case 2:
                  caseIndex = 1;
                  break;
               case 7:
                  caseIndex = 2;
                  break;
               default:
                  caseIndex = 0;
            }

            // the looked-up value picks the branch: 1 visits payload as the Timeout case, 2 as the
            // Summary case, 3 reports that other has no payload; the first argument says whether
            // this holds the same case
            switch (FieldTypeMaps.oneofCaseMap[EnumHelper.ordinalOf(caseIndex)]) {
               case 1:
                  this.payload = visitor.visitOneofMessage(this.payloadCase == 2, this.payload, other.payload);
                  break;
               case 2:
                  this.payload = visitor.visitOneofMessage(this.payloadCase == 7, this.payload, other.payload);
                  break;
               case 3:
                  visitor.visitOneofNotSet(this.payloadCase != 0);
                  break;
               default:
                  break;
            }

            // only a merge updates presence: payloadCase follows other when other has a payload,
            // and presence bits are ORed so a field set on either side stays set
            if (visitor == MergeFromVisitor.INSTANCE) {
               int otherCase = other.payloadCase;
               if (otherCase != 0) {
                  this.payloadCase = otherCase;
               }

               this.bitField0_ |= other.bitField0_;
            }

            return this;
         }
         case 6: {
            CodedInputStream input = (CodedInputStream) arg0;
            ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
            boolean done = false;

            // reads tags until end of input (tag 0) or a tag parseUnknownField declines. Each tag
            // is the field number shifted left 3 bits plus the wire type, e.g. 41 = 5<<3 | 1 for
            // the fixed64 sampleRate
            while (!done) {
               try {
                  int tag = input.readTag();
                  if (tag != 0) {
                     // 8 is field 1 as a varint
                     if (tag == 8) {
                        int rawValue = input.readInt32();
                        int known;
                        switch (rawValue) {
                           case 1:
                              known = 1;
                              break;
                           case 2:
                              known = 2;
                              break;
                           default:
                              known = 0;
                        }

                        // unknown enum values are kept as unknown fields
                        if (known == 0) {
                           this.mergeVarintField(1, rawValue);
                           continue;
                        }

                        // only the values 1 and 2 set presence and are stored
                        this.bitField0_ |= 1;
                        this.type = rawValue;
                        continue;
                     }

                     // 18 is field 2, length-delimited. A Timeout arriving while the oneof already
                     // holds one is merged into it; one arriving after a Summary replaces it
                     if (tag == 18) {
                        Builder subBuilder;
                        if (this.payloadCase == 2) {
                           // the builder is taken from the old payload before the next statement
                           // overwrites payload, which is why this must come first
                           subBuilder = (TimeoutBuilder) ((Timeout) this.payload).toBuilder();
                        } else {
                           subBuilder = null;
                        }

                        MessageLite parsed = (MessageLite) (this.payload = input.readMessage(Timeout.parser(), extensionRegistry));
                        if (subBuilder != null) {
                           subBuilder.mergeFrom((Timeout) parsed);
                           // fields of the newly read Timeout win over the old ones, as in a
                           // protobuf merge of a repeated singular message
                           this.payload = subBuilder.buildPartial();
                        }

                        this.payloadCase = 2;
                        continue;
                     }

                     // 26 and 34 are fields 3 and 4; a repeat of either is merged into the value
                     // already read, like the payload above
                     if (tag == 26) {
                        Builder subBuilder;
                        if ((this.bitField0_ & 2) == 2) {
                           subBuilder = (MetricBuilder) this.startMetrics.toBuilder();
                        } else {
                           subBuilder = null;
                        }

                        Metrics parsed = this.startMetrics = (Metrics) input.readMessage(Metrics.parser(), extensionRegistry);
                        if (subBuilder != null) {
                           subBuilder.mergeFrom(parsed);
                           this.startMetrics = (Metrics) subBuilder.buildPartial();
                        }

                        this.bitField0_ |= 2;
                        continue;
                     }

                     if (tag == 34) {
                        Builder subBuilder;
                        if ((this.bitField0_ & 4) == 4) {
                           subBuilder = (MetricBuilder) this.endMetrics.toBuilder();
                        } else {
                           subBuilder = null;
                        }

                        Metrics parsed = this.endMetrics = (Metrics) input.readMessage(Metrics.parser(), extensionRegistry);
                        if (subBuilder != null) {
                           subBuilder.mergeFrom(parsed);
                           this.endMetrics = (Metrics) subBuilder.buildPartial();
                        }

                        this.bitField0_ |= 4;
                        continue;
                     }

                     // 41 is field 5 with wire type 1, a fixed 8-byte double
                     if (tag == 41) {
                        this.bitField0_ |= 8;
                        this.sampleRate = input.readDouble();
                        continue;
                     }

                     // 50 is field 6, a length-delimited UTF-8 string
                     if (tag == 50) {
                        String name = input.readString();
                        this.bitField0_ |= 16;
                        this.name = name;
                        continue;
                     }

                     // 58 is field 7; it switches the oneof to Summary, dropping any Timeout held
                     if (tag == 58) {
                        Builder subBuilder;
                        if (this.payloadCase == 7) {
                           subBuilder = (SummaryBuilder) ((Summary) this.payload).toBuilder();
                        } else {
                           subBuilder = null;
                        }

                        MessageLite parsed = (MessageLite) (this.payload = input.readMessage(Summary.parser(), extensionRegistry));
                        if (subBuilder != null) {
                           subBuilder.mergeFrom((Summary) parsed);
                           this.payload = subBuilder.buildPartial();
                        }

                        this.payloadCase = 7;
                        continue;
                     }

                     // 64 is field 8 as a varint
                     if (tag == 64) {
                        this.bitField0_ |= 128;
                        this.flags = input.readInt32();
                        continue;
                     }

                     // unrecognized tags are stored as unknown fields and written back by writeTo;
                     // a false result ends the loop
                     if (this.parseUnknownField(tag, input)) {
                        continue;
                     }
                  }

                  done = true;
               } catch (InvalidProtocolBufferException e) {
                  // the partly filled message is attached and the checked exception wrapped, since
                  // dynamicMethod declares none
                  e.setUnfinishedMessage(this);
                  throw new RuntimeException(e);
               } catch (IOException e) {
                  // other I/O failures become the protobuf exception type, so callers get the same
                  // error shape with the partial message attached
                  InvalidProtocolBufferException wrapped = new InvalidProtocolBufferException(e.getMessage());
                  wrapped.setUnfinishedMessage(this);
                  throw new RuntimeException(wrapped);
               }
            }
            // parsing fills this instance in place; the method then returns DEFAULT_INSTANCE, as
            // case 7 does
            break;
         }
         case 7:
            break;
         case 8:
            // the unlocked test skips the lock once the parser exists; the second test stops two
            // threads that both saw null from each creating one
            if (PARSER == null) {
               synchronized (Event.class) {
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

   /**
    * the presence bit makes field 1 serialized; without it writeTo skips the type whatever its
    * value
    */
   static void resetType(Event event) {
      event.bitField0_ |= 1;
      event.type = EventType.getNumber(1);
   }

   /**
    * only payloadCase records the oneof, so no bit in bitField0_ changes, and a Summary held
    * before is replaced
    */
   static void setTimeout(Event event, TimeoutBuilder builder) {
      event.payload = builder.build();
      event.payloadCase = 2;
   }

   static void setDefaultSampleRate(Event event) {
      event.bitField0_ |= 8;
      // with bit 8 set the rate is written as field 5, 9 bytes
      event.sampleRate = 1.0;
   }

   static void setComebackName(Event event) {
      event.bitField0_ |= 16;
      // bit 16 makes field 6 serialized; this 19-character ASCII name costs 1 tag byte, 1 length
      // byte and 19 bytes, 21 in all
      event.name = "event_user_comeback";
   }

   static {
      // the default instance is created once and made immutable; parser() and newBuilder() both
      // start from it and dynamicMethod returns it for several operations, so it must never be
      // mutated
      Event defaultInstance = new Event();
      DEFAULT_INSTANCE = defaultInstance;
      defaultInstance.makeImmutable();
   }
}
