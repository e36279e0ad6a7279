/*
 * Countdown widget variant passing widget2x2countdowngroundlayout, badge_countdown_week_100,
 * minicalblank_cdwhite and 1, 1 to WidgetViewCountDown.
 */
package com.lanbenia.calendar.hk.ui;

public class WidgetViewCDNewYearRound extends WidgetViewCountDown {
	
	public WidgetViewCDNewYearRound(){
		super(R.layout.widget2x2countdowngroundlayout,R.drawable.badge_countdown_week_100,R.drawable.minicalblank_cdwhite, 1, 1);
	}

}
