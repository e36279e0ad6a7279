package app.events;

public final class NameBuilder extends f2.j0_2 {
      private NameBuilder() {
        super(NamedEntry.DEFAULT_INSTANCE);
      }

      /**
       * The argument is ignored; this package-visible constructor lets NamedEntry.q create
       * builders.
       */
      NameBuilder(int ignored) {
        this();
      }
}
