/*
 * Holds the state of one day cell in a date picker: its date, whether it is in the shown month,
 * whether it can be picked, whether it is today, and a value and range state. Date, month,
 * selectable, today and value are fixed when the object is built. Selection and range state can
 * change later, and the highlight can only be turned on.
 */
package com.lanbenia.calendar.hk.ui;

import java.util.Date;

final class DatePickerCellDescriptor {
	private final Date date;
	private final boolean currentMonth;
	private final boolean selectable;
	private boolean highlighted;
	private boolean selected;
	private final boolean today;
	private final int value;
	private int rangeState;

	/**
	 * The parameter order differs from the field order: today and highlighted come before value
	 * and range state, so callers must pass the flags in this exact order.
	 */
	DatePickerCellDescriptor(Date date, boolean currentMonth,
                             boolean selectable, boolean selected, boolean today,
                             boolean highlighted, int value, int rangeState) {
		this.date = date;
		this.currentMonth = currentMonth;
		this.selectable = selectable;
		this.highlighted = highlighted;
		this.selected = selected;
		this.today = today;
		this.value = value;
		this.rangeState = rangeState;
	}

	public final Date getDate() {
		return (date);
	}

	public final int getRangeState() {
		return (rangeState);
	}

	public final int getValue() {
		return (value);
	}

	public final boolean isCurrentMonth() {
		return (currentMonth);
	}

	final boolean isHighlighted() {
		return (highlighted);
	}

	public final boolean isSelectable() {
		return (selectable);
	}

	public final boolean isSelected() {
		return (selected);
	}

	public final boolean isToday() {
		return (today);
	}

	/**
	 * No method turns the highlight off once it is set.
	 */
	final void markHighlighted() {
		highlighted = true;
	}

	public final void setRangeState(int rangeState) {
		this.rangeState = rangeState;
	}

	public final void setSelected(boolean selected) {
		this.selected = selected;
	}

	/**
	 * Renders every field for debugging; the range state is printed through a name lookup instead
	 * of as its raw int.
	 */
	@Override
	public final String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("DatePickerMonthCellDescriptor{date=")
				.append(date).append(", value=").append(value)
				.append(", isCurrentMonth=").append(currentMonth)
				.append(", isSelected=").append(selected)
				.append(", isToday=").append(today)
				.append(", isSelectable=").append(selectable)
				.append(", isHighlighted=").append(highlighted)
				.append(", rangeState=")
				.append(com.appbrain.core.LookupTables.positionName(rangeState)).append("}");
		return (builder.toString());
	}
}
