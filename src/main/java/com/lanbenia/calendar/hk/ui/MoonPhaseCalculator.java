package com.lanbenia.calendar.hk.ui;

/**
 * Results are filled in by the native library, which is loaded once with the class. Both arrays
 * hold 6 * 7 = 42 entries.
 */
public class MoonPhaseCalculator {

	static {
		System.loadLibrary("moonphase");
	}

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

	private native void calcNative(int year, int month, double[] phaseTimes,
			int[] phaseKinds);

}
