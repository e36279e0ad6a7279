package app.events;

/**
 * Builder for Record2. Each method calls k() before changing the Record2 held in u_2.
 */
public final class RecordBuilder2 extends f2.j0_2 {
      private RecordBuilder2() {
        super(Record2.DEFAULT_INSTANCE);
      }

      RecordBuilder2(int ignored) {
        this();
      }
    /**
     * Only ever sets enabled to true and marks it present.
     */
    public final void setEnabledFlag() {
        k();
        Record2.setEnabled((Record2) this.u_2);
      }
      public final void addChildren(ReadingBuilder readingBuilder) {
        k();
        Record2.addChildren((Record2) this.u_2, readingBuilder);
      }
      public final void addDetails(Record detail) {
        k();
        Record2.addDetails((Record2) this.u_2, detail);
      }
      public final void setHead(Payload head) {
        k();
        Record2.setHead((Record2) this.u_2, head);
      }
}
