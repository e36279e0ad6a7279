/*
 * Tells whether a call comes within intervalMillis of the previous call. Every call, even a
 * rejected one, resets the timer, so with a 500 ms interval, taps 300 ms apart stay too soon.
 */
package app.model;

public final class ClickThrottle {
    private long lastCallTime = 0;
    private int intervalMillis;

    public ClickThrottle(int intervalMillis) {
        this.intervalMillis = intervalMillis;
    }

    public final boolean isTooSoon() {
        boolean tooSoon;
        if (System.currentTimeMillis() - this.lastCallTime <= ((long) this.intervalMillis)) {
            tooSoon = true;
        } else {
            tooSoon = false;
        }
        this.lastCallTime = System.currentTimeMillis();
        return tooSoon;
    }
}
