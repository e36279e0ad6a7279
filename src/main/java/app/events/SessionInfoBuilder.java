/*
 * builder seeded with Container's default; SessionConfig uses it to merge a repeated sessionInfo
 */
package app.events;

import com.google.protobuf.GeneratedMessageLite.Builder;


public final class SessionInfoBuilder extends Builder {
   private SessionInfoBuilder() {
      super(Container.DEFAULT_INSTANCE);
   }

   SessionInfoBuilder(int unused) {
      this();
   }
}
