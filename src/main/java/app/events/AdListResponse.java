/*
 * Holds a server ad list as parallel repeated fields plus two singular ones, and converts it to
 * and from protobuf wire format. The protobuf-lite runtime drives it through dynamicMethod: its
 * parser creates a fresh instance (case 1), fills it record by record (case 6), then freezes its
 * lists (case 3). Writing takes the same route in reverse, with getSerializedSize caching its
 * total and writeTo emitting fields in ascending number, followed by any unknown fields. Presence
 * of the singular fields is tracked in bitField0_, while a repeated field counts as absent when
 * its list is empty.
 */
package app.events;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite.MethodToInvoke;
import com.google.protobuf.Internal.IntList;
import com.google.protobuf.Internal.ProtobufList;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;

/**
 * Ad list sent by the server, one entry per index in each repeated field, as AdConfig reads it: package names (field 1), titles, descriptions, icon urls, click urls, categories, ratings (7), whether ratings are given (8), the installer name (9), tracking info (10), extra data, secondary texts, subtitles and alternate urls (11 to 14).
 */
public final class AdListResponse extends GeneratedMessageLite implements MessageLiteOrBuilder {
   /**
    * Presence bits for the singular fields: value 1 marks hasRating (field 8) and value 2 marks
    * installerName (field 9). Parsing and merging set them, and both size and write test them, so
    * an installerName read as an empty string is still written back out.
    */
   int bitField0_;
   /**
    * Every repeated field starts as the library's shared empty list, which cannot be modified; the
    * parser swaps in a mutable copy before its first add.
    */
   ProtobufList packageName = emptyProtobufList();
   ProtobufList title = emptyProtobufList();
   ProtobufList description = emptyProtobufList();
   ProtobufList iconUrl = emptyProtobufList();
   ProtobufList clickUrl = emptyProtobufList();
   ProtobufList category = emptyProtobufList();
   /**
    * Ratings are kept as primitive ints in an IntList, so adding and reading involve no boxing.
    */
   IntList rating = emptyIntList();
   boolean hasRating;
   String installerName = "";
   ProtobufList trackingInfo = emptyProtobufList();
   ProtobufList extraData = emptyProtobufList();
   ProtobufList secondaryText = emptyProtobufList();
   ProtobufList subtitle = emptyProtobufList();
   ProtobufList alternateUrl = emptyProtobufList();
   /**
    * Shared frozen instance built in the static block; the parser uses it as its prototype and
    * getDefaultInstance returns it.
    */
   static final AdListResponse DEFAULT_INSTANCE;
   /**
    * Created lazily in dynamicMethod case 8; volatile so that the double-checked lock publishes a
    * fully built parser to other threads.
    */
   private static volatile DefaultInstanceBasedParser PARSER;

   private AdListResponse() {
   }

   public static AdListResponse getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   public static Parser parser() {
      return DEFAULT_INSTANCE.getParserForType();
   }

   /**
    * The lists are filled independently, and nothing here checks that title, description, iconUrl,
    * clickUrl and category match packageName's length, so an index below this count can still fail
    * in get on a shorter list.
    */
   public final int getPackageNameCount() {
      return this.packageName.size();
   }

   public final String getPackageName(int index) {
      return (String) this.packageName.get(index);
   }

   public final String getTitle(int index) {
      return (String) this.title.get(index);
   }

   public final String getDescription(int index) {
      return (String) this.description.get(index);
   }

   public final String getIconUrl(int index) {
      return (String) this.iconUrl.get(index);
   }

   public final String getClickUrl(int index) {
      return (String) this.clickUrl.get(index);
   }

   public final String getCategory(int index) {
      return (String) this.category.get(index);
   }

   public final int getRatingCount() {
      return this.rating.size();
   }

   /**
    * Bounded by getRatingCount, not by getPackageNameCount, because each rating arrives as its own
    * record.
    */
   public final int getRating(int index) {
      return this.rating.getInt(index);
   }

   /**
    * Returns false both when field 8 never arrived and when it arrived as false; only bit 1 of
    * bitField0_ tells these apart.
    */
   public final boolean getHasRating() {
      return this.hasRating;
   }

   /**
    * Empty string when field 9 never arrived.
    */
   public final String getInstallerName() {
      return this.installerName;
   }

   public final int getTrackingInfoCount() {
      return this.trackingInfo.size();
   }

   public final TrackingInfo getTrackingInfo(int index) {
      return (TrackingInfo) this.trackingInfo.get(index);
   }

   public final int getExtraDataCount() {
      return this.extraData.size();
   }

   public final String getExtraData(int index) {
      return (String) this.extraData.get(index);
   }

   public final int getSecondaryTextCount() {
      return this.secondaryText.size();
   }

   public final String getSecondaryText(int index) {
      return (String) this.secondaryText.get(index);
   }

   public final int getSubtitleCount() {
      return this.subtitle.size();
   }

   public final String getSubtitle(int index) {
      return (String) this.subtitle.get(index);
   }

   public final int getAlternateUrlCount() {
      return this.alternateUrl.size();
   }

   public final String getAlternateUrl(int index) {
      return (String) this.alternateUrl.get(index);
   }

   @Override
   public final int getSerializedSize() {
      // memoizedSerializedSize is -1 until the first computation and is reused afterwards, which
      // holds only while the fields no longer change.
      int size = this.memoizedSerializedSize;
      if (size != -1) {
         return size;
      }
      size = 0;
      // Each string element costs its own tag, length prefix and UTF-8 bytes; for example a
      // 3-character ASCII package name costs 1 + 1 + 3 = 5 bytes, since tags for fields 1 to 15
      // fit in one byte.
      for (int i = 0; i < this.packageName.size(); i++) {
         size += CodedOutputStream.computeStringSize(1, (String) this.packageName.get(i));
      }
      for (int i = 0; i < this.title.size(); i++) {
         size += CodedOutputStream.computeStringSize(2, (String) this.title.get(i));
      }
      for (int i = 0; i < this.description.size(); i++) {
         size += CodedOutputStream.computeStringSize(3, (String) this.description.get(i));
      }
      for (int i = 0; i < this.iconUrl.size(); i++) {
         size += CodedOutputStream.computeStringSize(4, (String) this.iconUrl.get(i));
      }
      for (int i = 0; i < this.clickUrl.size(); i++) {
         size += CodedOutputStream.computeStringSize(5, (String) this.clickUrl.get(i));
      }
      for (int i = 0; i < this.category.size(); i++) {
         size += CodedOutputStream.computeStringSize(6, (String) this.category.get(i));
      }
      // One varint record per rating: 3 costs 1 tag byte + 1 value byte = 2, while a negative
      // int32 takes 10 value bytes.
      for (int i = 0; i < this.rating.size(); i++) {
         size += CodedOutputStream.computeInt32Size(7, this.rating.getInt(i));
      }
      // Singular fields count only when their presence bit is set, using the same test that
      // writeTo applies.
      if ((this.bitField0_ & 1) == 1) {
         size += CodedOutputStream.computeBoolSize(8, this.hasRating);
      }
      if ((this.bitField0_ & 2) == 2) {
         size += CodedOutputStream.computeStringSize(9, this.installerName);
      }
      for (int i = 0; i < this.trackingInfo.size(); i++) {
         size += CodedOutputStream.computeMessageSize(10, (MessageLite) this.trackingInfo.get(i));
      }
      for (int i = 0; i < this.extraData.size(); i++) {
         size += CodedOutputStream.computeStringSize(11, (String) this.extraData.get(i));
      }
      for (int i = 0; i < this.secondaryText.size(); i++) {
         size += CodedOutputStream.computeStringSize(12, (String) this.secondaryText.get(i));
      }
      for (int i = 0; i < this.subtitle.size(); i++) {
         size += CodedOutputStream.computeStringSize(13, (String) this.subtitle.get(i));
      }
      for (int i = 0; i < this.alternateUrl.size(); i++) {
         size += CodedOutputStream.computeStringSize(14, (String) this.alternateUrl.get(i));
      }
      // Unknown fields kept from parsing are included so that the total matches the bytes writeTo
      // emits.
      size += this.unknownFields.getSerializedSize();
      this.memoizedSerializedSize = size;
      return size;
   }

   @Override
   public final void writeTo(CodedOutputStream output) throws IOException {
      // Uses the same field order and conditions as getSerializedSize, so the cached size always
      // matches the output.
      for (int i = 0; i < this.packageName.size(); i++) {
         output.writeString(1, (String) this.packageName.get(i));
      }
      for (int i = 0; i < this.title.size(); i++) {
         output.writeString(2, (String) this.title.get(i));
      }
      for (int i = 0; i < this.description.size(); i++) {
         output.writeString(3, (String) this.description.get(i));
      }
      for (int i = 0; i < this.iconUrl.size(); i++) {
         output.writeString(4, (String) this.iconUrl.get(i));
      }
      for (int i = 0; i < this.clickUrl.size(); i++) {
         output.writeString(5, (String) this.clickUrl.get(i));
      }
      for (int i = 0; i < this.category.size(); i++) {
         output.writeString(6, (String) this.category.get(i));
      }
      for (int i = 0; i < this.rating.size(); i++) {
         output.writeInt32(7, this.rating.getInt(i));
      }
      if ((this.bitField0_ & 1) == 1) {
         output.writeBool(8, this.hasRating);
      }
      if ((this.bitField0_ & 2) == 2) {
         output.writeString(9, this.installerName);
      }
      for (int i = 0; i < this.trackingInfo.size(); i++) {
         output.writeMessage(10, (MessageLite) this.trackingInfo.get(i));
      }
      for (int i = 0; i < this.extraData.size(); i++) {
         output.writeString(11, (String) this.extraData.get(i));
      }
      for (int i = 0; i < this.secondaryText.size(); i++) {
         output.writeString(12, (String) this.secondaryText.get(i));
      }
      for (int i = 0; i < this.subtitle.size(); i++) {
         output.writeString(13, (String) this.subtitle.get(i));
      }
      for (int i = 0; i < this.alternateUrl.size(); i++) {
         output.writeString(14, (String) this.alternateUrl.get(i));
      }
      // Unknown fields go last, so records this class does not recognise survive a parse followed
      // by a rewrite.
      this.unknownFields.writeTo(output);
   }

   @Override
   protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      // MethodTypeSwitchMap turns the runtime's MethodToInvoke ordinal into the labels below: 1
      // makes a mutable instance, 2 returns the default, 3 freezes, 5 visits, 6 parses and 8
      // supplies the parser.
      switch (MethodTypeSwitchMap.switchMap[method.ordinal()]) {
         case 1:
            return new AdListResponse();
         case 2:
            return DEFAULT_INSTANCE;
         case 3:
            // After freezing, the isModifiable checks in the parser report false, so any later
            // parse copies a list before adding to it; the singular fields need no freezing.
            this.packageName.makeImmutable();
            this.title.makeImmutable();
            this.description.makeImmutable();
            this.iconUrl.makeImmutable();
            this.clickUrl.makeImmutable();
            this.category.makeImmutable();
            this.rating.makeImmutable();
            this.trackingInfo.makeImmutable();
            this.extraData.makeImmutable();
            this.secondaryText.makeImmutable();
            this.subtitle.makeImmutable();
            this.alternateUrl.makeImmutable();
            return null;
         case 4:
            // No builder is created for this type.
            return null;
         case 5: {
            // arg1 is the message visited against this one; for a merge, each list gets the
            // other's elements appended after its own.
            Visitor visitor = (Visitor) arg0;
            AdListResponse other = (AdListResponse) arg1;
            this.packageName = visitor.visitList(this.packageName, other.packageName);
            this.title = visitor.visitList(this.title, other.title);
            this.description = visitor.visitList(this.description, other.description);
            this.iconUrl = visitor.visitList(this.iconUrl, other.iconUrl);
            this.clickUrl = visitor.visitList(this.clickUrl, other.clickUrl);
            this.category = visitor.visitList(this.category, other.category);
            this.rating = visitor.visitIntList(this.rating, other.rating);
            // Both presence flags are passed so that a merge takes the other's value only when the
            // other has it set.
            this.hasRating = visitor.visitBoolean((this.bitField0_ & 1) == 1, this.hasRating, (other.bitField0_ & 1) == 1, other.hasRating);
            this.installerName = visitor.visitString((this.bitField0_ & 2) == 2, this.installerName, (other.bitField0_ & 2) == 2, other.installerName);
            this.trackingInfo = visitor.visitList(this.trackingInfo, other.trackingInfo);
            this.extraData = visitor.visitList(this.extraData, other.extraData);
            this.secondaryText = visitor.visitList(this.secondaryText, other.secondaryText);
            this.subtitle = visitor.visitList(this.subtitle, other.subtitle);
            this.alternateUrl = visitor.visitList(this.alternateUrl, other.alternateUrl);
            // Presence bits are unioned only for a merge; any other visitor leaves bitField0_ as
            // it was.
            if (visitor == MergeFromVisitor.INSTANCE) {
               this.bitField0_ |= other.bitField0_;
            }
            return this;
         }
         case 6: {
            CodedInputStream input = (CodedInputStream) arg0;
            ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
            boolean done = false;
            // Reads one tag at a time until tag 0 marks the end of input or parseUnknownField
            // reports an end-group tag.
            while (!done) {
               try {
                  int tag = input.readTag();
                  if (tag == 0) {
                     done = true;
                  } else if (tag == 10) {
                     // The shared empty list or a frozen list is replaced by a mutable copy before
                     // the first add; later adds reuse that copy.
                     if (!this.packageName.isModifiable()) {
                        this.packageName = mutableCopy(this.packageName);
                     }
                     this.packageName.add(input.readString());
                  } else if (tag == 18) {
                     if (!this.title.isModifiable()) {
                        this.title = mutableCopy(this.title);
                     }
                     this.title.add(input.readString());
                  } else if (tag == 26) {
                     if (!this.description.isModifiable()) {
                        this.description = mutableCopy(this.description);
                     }
                     this.description.add(input.readString());
                  } else if (tag == 34) {
                     if (!this.iconUrl.isModifiable()) {
                        this.iconUrl = mutableCopy(this.iconUrl);
                     }
                     this.iconUrl.add(input.readString());
                  } else if (tag == 42) {
                     if (!this.clickUrl.isModifiable()) {
                        this.clickUrl = mutableCopy(this.clickUrl);
                     }
                     this.clickUrl.add(input.readString());
                  } else if (tag == 50) {
                     if (!this.category.isModifiable()) {
                        this.category = mutableCopy(this.category);
                     }
                     this.category.add(input.readString());
                  } else if (tag == 56) {
                     if (!this.rating.isModifiable()) {
                        this.rating = mutableCopy(this.rating);
                     }
                     this.rating.addInt(input.readInt32());
                  } else if (tag == 64) {
                     // The bit is set before the value is read, and a second occurrence of field 8
                     // or 9 overwrites the earlier value.
                     this.bitField0_ |= 1;
                     this.hasRating = input.readBool();
                  } else if (tag == 74) {
                     this.bitField0_ |= 2;
                     this.installerName = input.readString();
                  } else if (tag == 82) {
                     if (!this.trackingInfo.isModifiable()) {
                        this.trackingInfo = mutableCopy(this.trackingInfo);
                     }
                     // Each tag-82 record is parsed as one TrackingInfo message, using the same
                     // extension registry.
                     this.trackingInfo.add(input.readMessage(TrackingInfo.parser(), extensionRegistry));
                  } else if (tag == 90) {
                     if (!this.extraData.isModifiable()) {
                        this.extraData = mutableCopy(this.extraData);
                     }
                     this.extraData.add(input.readString());
                  } else if (tag == 98) {
                     if (!this.secondaryText.isModifiable()) {
                        this.secondaryText = mutableCopy(this.secondaryText);
                     }
                     this.secondaryText.add(input.readString());
                  } else if (tag == 106) {
                     if (!this.subtitle.isModifiable()) {
                        this.subtitle = mutableCopy(this.subtitle);
                     }
                     this.subtitle.add(input.readString());
                  } else if (tag == 114) {
                     if (!this.alternateUrl.isModifiable()) {
                        this.alternateUrl = mutableCopy(this.alternateUrl);
                     }
                     this.alternateUrl.add(input.readString());
                  } else if (!this.parseUnknownField(tag, input)) {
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
            // Parsing fills this instance, and the method then falls through to return
            // DEFAULT_INSTANCE, as case 7 does.
            break;
         }
         case 7:
            break;
         case 8:
            // The unlocked read skips the lock once PARSER exists, and the second check under the
            // class lock stops two threads from each creating one.
            if (PARSER == null) {
               synchronized (AdListResponse.class) {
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
      // Freezing the default instance makes its shared empty lists unmodifiable for every instance
      // that starts from them.
      AdListResponse defaultInstance = new AdListResponse();
      DEFAULT_INSTANCE = defaultInstance;
      defaultInstance.makeImmutable();
   }
}
