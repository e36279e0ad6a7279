/*
 * builder for SessionConfig seeded with its shared default instance; the int constructor only
 * delegates
 */
package app.events;

import com.google.protobuf.GeneratedMessageLite.Builder;


public final class SessionConfigBuilder extends Builder {
   private SessionConfigBuilder() {
      super(SessionConfig.DEFAULT_INSTANCE);
   }

   SessionConfigBuilder(int unused) {
      this();
   }
}
