/*
 * Countdown widget variant passing widget2x2countdowngchrismasb, badge_christmas_tree_100,
 * minicalblank_cdwhite and 12, 25 to WidgetViewCountDown.
 */
package com.lanbenia.calendar.hk.ui;

public class WidgetViewCDChristmasBadge extends WidgetViewCountDown {
	
	public WidgetViewCDChristmasBadge(){
		super(R.layout.widget2x2countdowngchrismasb,R.drawable.badge_christmas_tree_100,R.drawable.minicalblank_cdwhite, 12, 25);
	}
	

}
