package app.events;

import f2.Builder;

public final class SessionConfigBuilder extends Builder {
   private SessionConfigBuilder() {
      super(SessionConfig.DEFAULT_INSTANCE);
   }

   /**
    * Only package code creates this builder; the int argument is ignored.
    */
   SessionConfigBuilder(int unused) {
      this();
   }
}
