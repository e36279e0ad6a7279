package app.events;

import java.util.ArrayList;

/**
 * Builds a Report. Every mutator calls k() before writing to u_2, while the getters read u_2
 * without that call.
 */
public final class LimitBuilder extends f2.j0_2 {
    /**
     * Appends the item "ALL" on every call, so repeated calls add duplicates.
     */
    final public void addWildcardItem() {
        k();
        Report.addWildcardItem((Report) this.u_2);
    }

    /**
     * There is no null check here. A null payload with bit 1 set is sized and written as Payload's
     * default instance.
     */
    final public void setPayload(Payload value) {
        k();
        Report report = (Report) this.u_2;
        report.payload = value;
        report.bitField0 |= 1;
    }

    final public void setLevel(int value) {
        k();
        Report report = (Report) this.u_2;
        report.bitField0 |= 8;
        report.level = value;
    }

    final public void setRank(int value) {
        k();
        Report report = (Report) this.u_2;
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
        k();
        Report report = (Report) this.u_2;
        value.getClass();
        report.bitField0 |= 2;
        report.label = value;
    }

    final public int getLevel() {
        return ((Report) this.u_2).getLevel();
    }

    final public void setTimestamp(long value) {
        k();
        Report report = (Report) this.u_2;
        report.bitField0 |= 4;
        report.timestamp = value;
    }

    final public boolean hasLabel() {
        return ((Report) this.u_2).hasLabel();
    }

    final public void addAllItems(ArrayList list) {
        k();
        Report.addAllItems((Report) this.u_2, list);
    }

    final public String getLabel() {
        return ((Report) this.u_2).getLabel();
    }

    /**
     * This only ever sets flagged to true.
     */
    final public void setFlagged() {
        k();
        Report report = (Report) this.u_2;
        report.bitField0 |= 16;
        report.flagged = true;
    }

    final public boolean hasLevel() {
        return ((Report) this.u_2).hasLevel();
    }
}
