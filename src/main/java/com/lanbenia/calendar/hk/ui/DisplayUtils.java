/*
 * Converts dp to pixels by scaling with densityDpi over 160; for example, 480 dpi gives a factor
 * of 3.
 */
package com.lanbenia.calendar.hk.ui;

import android.content.Context;

final class DisplayUtils {
	protected static float dpToPx(Context context, float dp) {
		float densityDpi = context.getResources().getDisplayMetrics().densityDpi;
		float scale = densityDpi / 160.0F;
		return scale * dp;

	}
}
