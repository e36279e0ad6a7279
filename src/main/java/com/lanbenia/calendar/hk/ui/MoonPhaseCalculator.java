package com.lanbenia.calendar.hk.ui;

import java.util.Calendar;

/**
 * Both arrays hold 6 * 7 = 42 entries, one per day of the month from index 0. The phase instants
 * come from Meeus, Astronomical Algorithms, chapter 49, and days are those of General.timeZone.
 */
public class MoonPhaseCalculator {

	/**
	 * an array containing time with decimal forms
	 */
	public double[] phaseTimes = new double[6 * 7];

	/**
	 * an array containing phase kinds
	 */
	public int[] phaseKinds = new int[6 * 7];

	protected MoonPhaseCalculator() {
	}

	/**
	 * calculate everything.
	 */
	public final void calculate(int year, int month) {
		// Exceptions are swallowed, so on failure the arrays keep their previous values, which are
		// zeros at first.
		try {
			calcNative(year, month, phaseTimes, phaseKinds);
		} catch (Exception e) {
		}
	}

	/**
	 * phaseTimes: 4 * age / lunation at local noon (0 new, 1 first quarter, 2 full, 3 last
	 * quarter). phaseKinds: the principal phase (0 to 3) whose instant falls on that day, else -1.
	 */
	private void calcNative(int year, int month, double[] phaseTimes,
			int[] phaseKinds) {
		Calendar day = Calendar.getInstance(General.timeZone);
		day.clear();
		day.set(year, month - 1, 1, 12, 0, 0);
		int days = day.getActualMaximum(Calendar.DAY_OF_MONTH);
		java.util.Arrays.fill(phaseKinds, -1);
		java.util.Arrays.fill(phaseTimes, 0);
		double k0 = Math.floor((year + (month - 1) / 12.0 - 2000) * 12.3685) - 2;
		for (double k = k0; k <= k0 + 5; k += 0.25) {
			day.setTimeInMillis(phaseInstant(k));
			if (day.get(Calendar.YEAR) == year && day.get(Calendar.MONTH) == month - 1)
				phaseKinds[day.get(Calendar.DAY_OF_MONTH) - 1] = (int) Math.round((k - Math.floor(k)) * 4);
		}
		for (int d = 1; d <= days; d++) {
			day.clear();
			day.set(year, month - 1, d, 12, 0, 0);
			long noon = day.getTimeInMillis();
			double k = k0;
			while (phaseInstant(k + 1) <= noon) k++;
			long previous = phaseInstant(k);
			phaseTimes[d - 1] = 4.0 * (noon - previous) / (phaseInstant(k + 1) - previous);
		}
	}

	// Periodic terms: coefficient for new moon, for full moon, for the quarters, then the powers
	// of E and the multiples of M, M' and F in the sine argument.
	private static final double[][] TERMS = {
			{-0.40720, -0.40614, -0.62801, 0, 0, 1, 0}, {0.17241, 0.17302, 0.17172, 1, 1, 0, 0},
			{0.01608, 0.01614, 0.00862, 0, 0, 2, 0}, {0.01039, 0.01043, 0.00804, 0, 0, 0, 2},
			{0.00739, 0.00734, 0.00454, 1, -1, 1, 0}, {-0.00514, -0.00515, -0.01183, 1, 1, 1, 0},
			{0.00208, 0.00209, 0.00204, 2, 2, 0, 0}, {-0.00111, -0.00111, -0.00180, 0, 0, 1, -2},
			{-0.00057, -0.00057, -0.00070, 0, 0, 1, 2}, {0.00056, 0.00056, 0.00027, 1, 1, 2, 0},
			{-0.00042, -0.00042, -0.00040, 0, 0, 3, 0}, {0.00042, 0.00042, 0.00032, 1, 1, 0, 2},
			{0.00038, 0.00038, 0.00032, 1, 1, 0, -2}, {-0.00024, -0.00024, -0.00034, 1, -1, 2, 0},
			{-0.00007, -0.00007, 0, 0, 2, 1, 0}, {0, 0, -0.00028, 2, 2, 1, 0},
			{0.00004, 0.00004, 0.00002, 0, 0, 2, -2}, {0.00004, 0.00004, 0.00003, 0, 3, 0, 0},
			{0.00003, 0.00003, 0.00003, 0, 1, 1, -2}, {0.00003, 0.00003, 0.00004, 0, 0, 2, 2},
			{-0.00003, -0.00003, -0.00004, 0, 1, 1, 2}, {0.00003, 0.00003, 0.00002, 0, -1, 1, 2},
			{-0.00002, -0.00002, -0.00005, 0, -1, 1, -2}, {-0.00002, -0.00002, -0.00002, 0, 1, 3, 0},
			{0.00002, 0.00002, 0, 0, 0, 4, 0}, {0, 0, 0.00004, 0, -2, 1, 0}};

	// Planetary arguments A1..A14: constant, rate per lunation, coefficient.
	private static final double[][] PLANETARY = {
			{299.77, 0.107408, 0.000325}, {251.88, 0.016321, 0.000165}, {251.83, 26.651886, 0.000164},
			{349.42, 36.412478, 0.000126}, {84.66, 18.206239, 0.000110}, {141.74, 53.303771, 0.000062},
			{207.14, 2.453732, 0.000060}, {154.84, 7.306860, 0.000056}, {34.52, 27.261239, 0.000047},
			{207.19, 0.121824, 0.000042}, {291.34, 1.844379, 0.000040}, {161.72, 24.198154, 0.000037},
			{239.56, 25.513099, 0.000035}, {331.55, 3.592518, 0.000023}};

	/**
	 * UTC milliseconds of lunation k: a whole k is a new moon, .25 first quarter, .5 full moon,
	 * .75 last quarter.
	 */
	private static long phaseInstant(double k) {
		double t = k / 1236.85;
		double jde = 2451550.09766 + 29.530588861 * k + t * t * (0.00015437 + t * (-0.000000150 + t * 0.00000000073));
		double e = 1 - t * (0.002516 + t * 0.0000074);
		double m = Math.toRadians(2.5534 + 29.10535670 * k - t * t * (0.0000014 + t * 0.00000011));
		double mp = Math.toRadians(201.5643 + 385.81693528 * k + t * t * (0.0107582 + t * (0.00001238 - t * 0.000000058)));
		double f = Math.toRadians(160.7108 + 390.67050284 * k - t * t * (0.0016118 + t * (0.00000227 - t * 0.000000011)));
		double omega = Math.toRadians(124.7746 - 1.56375588 * k + t * t * (0.0020672 + t * 0.00000215));
		int quarter = (int) Math.round((k - Math.floor(k)) * 4);
		int column = quarter == 0 ? 0 : quarter == 2 ? 1 : 2;
		for (double[] term : TERMS)
			jde += term[column] * Math.pow(e, term[3]) * Math.sin(term[4] * m + term[5] * mp + term[6] * f);
		jde -= 0.00017 * Math.sin(omega);
		if (column == 2) {
			double w = 0.00306 - 0.00038 * e * Math.cos(m) + 0.00026 * Math.cos(mp) - 0.00002 * Math.cos(mp - m)
					+ 0.00002 * Math.cos(mp + m) + 0.00002 * Math.cos(2 * f);
			jde += quarter == 1 ? w : -w;
		}
		for (int i = 0; i < PLANETARY.length; i++) {
			double a = PLANETARY[i][0] + PLANETARY[i][1] * k - (i == 0 ? 0.009173 * t * t : 0);
			jde += PLANETARY[i][2] * Math.sin(Math.toRadians(a));
		}
		// Terrestrial time to UTC: about 69 s in these decades.
		return Math.round((jde - 2440587.5) * 86400000.0) - 69000;
	}

}
