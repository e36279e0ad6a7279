/*
 * Sets fields of an Event2 under construction by forwarding each value to Event2's package-level
 * static setters on the builder's current instance.
 */
package app.events;

import com.google.protobuf.GeneratedMessageLite.Builder;

/**
 * Builder of Event2. Like the other builders, each setter calls copyOnWrite first.
 */
public final class EventBuilder2 extends Builder {
   private EventBuilder2() {
      super(Event2.DEFAULT_INSTANCE);
   }

   /**
    * The int argument is ignored; it only makes the private constructor reachable from package
    * code.
    */
   EventBuilder2(int unused) {
      this();
   }

   public final void setPayload(Payload value) {
      // copyOnWrite runs before each change so that a message the builder has already returned is
      // not altered.
      copyOnWrite();
      Event2.setPayload((Event2) this.instance, value);
   }

   public final void setMode(int kind) {
      copyOnWrite();
      Event2.setMode((Event2) this.instance, kind);
   }

   public final void setEnabled() {
      copyOnWrite();
      Event2.setEnabled((Event2) this.instance);
   }

   public final void setName(String value) {
      copyOnWrite();
      Event2.setName((Event2) this.instance, value);
   }

   public final void setLabel(String value) {
      copyOnWrite();
      Event2.setLabel((Event2) this.instance, value);
   }

   public final void setTag(String value) {
      copyOnWrite();
      Event2.setTag((Event2) this.instance, value);
   }

   public final void setTimestamp(long value) {
      copyOnWrite();
      Event2.setTimestamp((Event2) this.instance, value);
   }
}
