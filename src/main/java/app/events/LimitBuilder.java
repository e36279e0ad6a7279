/*
 * Edits a Report through the builder's copy-on-write instance, which starts as Report's default
 * instance. Each scalar setter writes one field and its presence bit (payload 1, label 2,
 * timestamp 4, level 8, flagged 16, rank 32). The two item methods hand the list work to Report's
 * static helpers.
 */
package app.events;

import com.google.protobuf.GeneratedMessageLite.Builder;

import java.util.ArrayList;

/**
 * Builds a Report. Mutators call copyOnWrite() before writing to instance, while the getters read it
 * without that call.
 */
public final class LimitBuilder extends Builder {
    final public void addWildcardItem() {
        copyOnWrite();
        Report.addWildcardItem((Report) this.instance);
    }

    /**
     * Stores value as given, null included, and marks bit 1.
     */
    final public void setPayload(Payload value) {
        copyOnWrite();
        Report report = (Report) this.instance;
        report.payload = value;
        report.bitField0 |= 1;
    }

    final public void setLevel(int value) {
        copyOnWrite();
        Report report = (Report) this.instance;
        report.bitField0 |= 8;
        report.level = value;
    }

    final public void setRank(int value) {
        copyOnWrite();
        Report report = (Report) this.instance;
        report.bitField0 |= 32;
        report.rank = value;
    }

    private LimitBuilder() {
        super(Report.DEFAULT_INSTANCE);
    }

    LimitBuilder(int i) {
        this();
    }

    final public void setLabel(String value) {
        copyOnWrite();
        Report report = (Report) this.instance;
        // The null check runs after copyOnWrite(), so a null label throws with a copy already made
        // but bit 2 still clear.
        value.getClass();
        report.bitField0 |= 2;
        report.label = value;
    }

    final public int getLevel() {
        return ((Report) this.instance).getLevel();
    }

    final public void setTimestamp(long value) {
        copyOnWrite();
        Report report = (Report) this.instance;
        report.bitField0 |= 4;
        report.timestamp = value;
    }

    final public boolean hasLabel() {
        return ((Report) this.instance).hasLabel();
    }

    final public void addAllItems(ArrayList list) {
        copyOnWrite();
        Report.addAllItems((Report) this.instance, list);
    }

    final public String getLabel() {
        return ((Report) this.instance).getLabel();
    }

    /**
     * Only sets flagged to true; there is no setter for false here.
     */
    final public void setFlagged() {
        copyOnWrite();
        Report report = (Report) this.instance;
        report.bitField0 |= 16;
        report.flagged = true;
    }

    final public boolean hasLevel() {
        return ((Report) this.instance).hasLevel();
    }
}
