package app.events;

public final class ItemBuilder extends f2.j0_2 {
      private ItemBuilder() {
        super(ItemList.DEFAULT_INSTANCE);
      }

      /**
       * The argument is ignored; this package-visible constructor lets ItemList.q create builders.
       */
      ItemBuilder(int ignored) {
        this();
      }
}
