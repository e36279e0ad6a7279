/*
 * Builds a Record2 through Record2's static setters, working on the copy of
 * Record2.DEFAULT_INSTANCE that the base class holds. Every method returns nothing, so calls
 * cannot be chained.
 */
package app.events;

import com.google.protobuf.GeneratedMessageLite.Builder;

/**
 * Builder for Record2. Each method calls copyOnWrite() before changing the Record2 held in instance.
 */
public final class RecordBuilder2 extends Builder {
      private RecordBuilder2() {
        super(Record2.DEFAULT_INSTANCE);
      }

      RecordBuilder2(int ignored) {
        this();
      }
    /**
     * Takes no argument and always marks enabled as present and true.
     */
    public final void setEnabledFlag() {
        copyOnWrite();
        Record2.setEnabled((Record2) this.instance);
      }
      public final void addChildren(ReadingBuilder readingBuilder) {
        copyOnWrite();
        Record2.addChildren((Record2) this.instance, readingBuilder);
      }
      public final void addDetails(Record detail) {
        copyOnWrite();
        Record2.addDetails((Record2) this.instance, detail);
      }
      public final void setHead(Payload head) {
        copyOnWrite();
        Record2.setHead((Record2) this.instance, head);
      }
}
