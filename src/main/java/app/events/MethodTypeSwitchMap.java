package app.events;

import com.google.protobuf.GeneratedMessageLite.MethodToInvoke;

// Maps the ordinals of MethodToInvoke to the case labels used by the messages' dispatch switches.
final class MethodTypeSwitchMap {
    /**
     * Sized from MethodToInvoke.values(), so every ordinal has a slot. Slots never assigned stay 0, which
     * falls to the default branch of each dispatch switch and throws
     * UnsupportedOperationException.
     */
    static final int[] switchMap = new int[MethodToInvoke.values().length];

    static {
        try {
            switchMap[4] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            switchMap[0] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            switchMap[3] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            switchMap[5] = 4;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            switchMap[1] = 5;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            switchMap[2] = 6;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            switchMap[6] = 7;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            switchMap[7] = 8;
        } catch (NoSuchFieldError ignored) {
        }
    }
}
