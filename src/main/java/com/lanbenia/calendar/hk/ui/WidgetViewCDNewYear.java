/*
 * Countdown widget variant passing widget2x2countdownrect2, swatch_month_18, minicalblank_cdwhite
 * and 1, 1 to WidgetViewCountDown.
 */
package com.lanbenia.calendar.hk.ui;

public class WidgetViewCDNewYear extends WidgetViewCountDown {
		
	public WidgetViewCDNewYear(){
		super(R.layout.widget2x2countdownrect2,R.drawable.swatch_month_18,R.drawable.minicalblank_cdwhite, 1, 1);
	}

}
