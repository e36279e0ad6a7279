/*
 * Builder for NamedEntry, seeded with its default instance and defining no setters.
 */
package app.events;

import com.google.protobuf.GeneratedMessageLite.Builder;

public final class NameBuilder extends Builder {
      private NameBuilder() {
        super(NamedEntry.DEFAULT_INSTANCE);
      }

      NameBuilder(int ignored) {
        this();
      }
}
