package app.events;

import f2.Builder;

public final class SessionInfoBuilder extends Builder {
   private SessionInfoBuilder() {
      // Builder for Container, the type SessionConfig stores as sessionInfo.
      super(Container.INSTANCE);
   }

   SessionInfoBuilder(int unused) {
      this();
   }
}
