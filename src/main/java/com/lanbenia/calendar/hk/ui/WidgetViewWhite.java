/*
 * Concrete two-day widget provider; all of its behavior comes from WidgetViewTwoDays.
 */
package com.lanbenia.calendar.hk.ui;

public class WidgetViewWhite extends WidgetViewTwoDays {
}
