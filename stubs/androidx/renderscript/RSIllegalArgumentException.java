// Stand-in for AndroidX RenderScript's RSIllegalArgumentException: an IllegalArgumentException.
package androidx.renderscript;

/**
 * Extends IllegalArgumentException here; the library's class extends RSRuntimeException instead.
 */
public class RSIllegalArgumentException extends IllegalArgumentException {
    public RSIllegalArgumentException(String message) {
        super(message);
    }
}
