/*
 * Builder for ItemList that starts from its default instance and has no setters.
 */
package app.events;

import com.google.protobuf.GeneratedMessageLite.Builder;

public final class ItemBuilder extends Builder {
      private ItemBuilder() {
        super(ItemList.DEFAULT_INSTANCE);
      }

      ItemBuilder(int ignored) {
        this();
      }
}
