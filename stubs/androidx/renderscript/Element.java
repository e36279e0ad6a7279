// Stand-in for AndroidX RenderScript's Element: only the 8-bit RGBA element the blur takes.
package androidx.renderscript;

public class Element {
    public static Element U8_4(RenderScript rs) {
        return new Element();
    }
}
