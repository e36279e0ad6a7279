package app.events;

/**
 * Has no setters. The int constructor lets Summary.q create one from inside the package.
 */
public final class SummaryBuilder extends f2.j0_2<Summary, SummaryBuilder> {
    private SummaryBuilder() {
        super(Summary.DEFAULT_INSTANCE);
    }

    SummaryBuilder(int ignored) {
        this();
    }
}
