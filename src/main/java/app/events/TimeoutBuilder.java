/*
 * builds Timeout messages from the shared default; resetToDefault copies before writing, leaving
 * that default untouched
 */
package app.events;

import com.google.protobuf.GeneratedMessageLite.Builder;


public final class TimeoutBuilder extends Builder {
   private TimeoutBuilder() {
      super(Timeout.DEFAULT_INSTANCE);
   }

   TimeoutBuilder(int unused) {
      this();
   }

   public final void resetToDefault() {
      this.copyOnWrite();
      Timeout.setDefaultTimeout((Timeout) this.instance);
   }
}
