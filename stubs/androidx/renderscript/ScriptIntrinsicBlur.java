// Stand-in for AndroidX RenderScript's ScriptIntrinsicBlur: a Gaussian blur of radius 0 < r <= 25,
// computed in Java, one pass across and one down, each channel of ARGB on its own.
package androidx.renderscript;

public class ScriptIntrinsicBlur {
    private float radius = 5f;
    private Allocation input;

    public static ScriptIntrinsicBlur create(RenderScript rs, Element element) {
        // The element is ignored here; the library's create accepts only U8 or U8_4 elements and
        // throws on any other.
        return new ScriptIntrinsicBlur();
    }

    public void setRadius(float radius) {
        if (radius <= 0 || radius > 25) {
            throw new RSIllegalArgumentException("Radius out of range (0 < r <= 25).");
        }
        this.radius = radius;
    }

    public void setInput(Allocation input) {
        this.input = input;
    }

    /** Blurs the input into output; both have the same size. */
    public void forEach(Allocation output) {
        // Runs synchronously in Java on the calling thread; on a device the library runs the blur
        // in the RenderScript runtime.
        int r = (int) Math.ceil(radius);
        float sigma = radius / 2f;
        float[] kernel = new float[2 * r + 1];
        float sum = 0;
        for (int i = -r; i <= r; i++) {
            kernel[i + r] = (float) Math.exp(-(i * i) / (2 * sigma * sigma));
            sum += kernel[i + r];
        }
        for (int i = 0; i < kernel.length; i++) {
            kernel[i] /= sum;
        }
        int w = input.width, h = input.height;
        int[] across = new int[w * h];
        pass(input.pixels, across, w, h, kernel, 1, w);
        pass(across, output.pixels, h, w, kernel, w, 1);
    }

    /** Blurs each line along one axis: step is the distance between neighbours, lineStep between lines. */
    private static void pass(int[] src, int[] dst, int length, int lines, float[] kernel, int step, int lineStep) {
        int r = kernel.length / 2;
        for (int line = 0; line < lines; line++) {
            int base = line * lineStep;
            for (int i = 0; i < length; i++) {
                float a = 0, red = 0, g = 0, b = 0;
                for (int k = -r; k <= r; k++) {
                    int j = Math.min(length - 1, Math.max(0, i + k));
                    int c = src[base + j * step];
                    float f = kernel[k + r];
                    a += f * (c >>> 24);
                    red += f * ((c >> 16) & 0xFF);
                    g += f * ((c >> 8) & 0xFF);
                    b += f * (c & 0xFF);
                }
                dst[base + i * step] = (Math.round(a) << 24) | (Math.round(red) << 16) | (Math.round(g) << 8) | Math.round(b);
            }
        }
    }

    public void destroy() {
        input = null;
    }
}
