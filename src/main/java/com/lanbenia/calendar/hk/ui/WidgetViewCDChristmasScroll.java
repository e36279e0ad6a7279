/*
 * Countdown widget variant passing widget2x2countdowngchrismasscroll, badge_christmas_scroll_100,
 * minicalblank_cdwhite and 12, 25 to WidgetViewCountDown.
 */
package com.lanbenia.calendar.hk.ui;

public class WidgetViewCDChristmasScroll extends WidgetViewCountDown {
	
	public WidgetViewCDChristmasScroll(){
		super(R.layout.widget2x2countdowngchrismasscroll,R.drawable.badge_christmas_scroll_100,R.drawable.minicalblank_cdwhite, 12, 25);
	}
	

}
