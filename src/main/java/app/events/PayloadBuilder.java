/*
 * The package-private int constructor ignores its argument and only makes the private one
 * reachable, for example from Payload's builder case.
 */
package app.events;

import com.google.protobuf.GeneratedMessageLite.Builder;

/**
 * Builder of Payload. Payload has no fields of its own, so it adds no setters.
 */
public final class PayloadBuilder extends Builder {
   private PayloadBuilder() {
      super(Payload.DEFAULT_INSTANCE);
   }

   PayloadBuilder(int unused) {
      this();
   }
}
