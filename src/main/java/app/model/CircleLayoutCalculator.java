/*
 * Places indexed items on an arc between two angles given in degrees, returning integer x and y
 * offsets for a radius. The constructor fixes the start angle and the angle step between items,
 * and getX and getY apply them with 1-based indexes.
 */
package app.model;

public final class CircleLayoutCalculator {
    private boolean sameStartEnd;
    private double startRadians;
    private double stepRadians;

    public CircleLayoutCalculator(float startAngle, float endAngle, int count) {
        this.sameStartEnd = (endAngle - startAngle) - 0.0f == 0.0f;
        this.startRadians = Math.toRadians((double) (startAngle % 360.0f));
        double radians = Math.toRadians((double) (endAngle % 360.0f));
        if (count > 1) {
            double start = this.startRadians;
            this.stepRadians = (radians - start) / ((double) (count - 1));
            // Take 0 to 360 with 4 items: both angles reduce to 0 rad, so the step becomes 90° and
            // the items sit at 0°, 90°, 180° and 270°.
            if (!this.sameStartEnd && start == radians) {
                // start and end fall on the same angle: spread the items over the full circle
                double fullCircleStep = 6.283185307179586d / ((double) count);
                this.stepRadians = this.stepRadians < 0.0d ? -fullCircleStep : fullCircleStep;
            }
        }
    }

    public final int getX(int radius, int index) {
        double d = this.startRadians;
        double d2 = this.stepRadians;
        double d3 = (double) (index - 1);
        Double.isNaN(d3);
        int x = (int) (((double) radius) * Math.cos(d + (d2 * d3)));
        // With a zero step (count ≤ 1, or equal angles) every item shares one angle, so the offset
        // is scaled by index to spread the items along a line. At angle 0 and radius 100, x is
        // 100, 200, 300.
        return this.stepRadians == 0.0d ? x * index : x;
    }

    public final int getY(int radius, int index) {
        double d = this.startRadians;
        double d2 = this.stepRadians;
        double d3 = (double) (index - 1);
        Double.isNaN(d3);
        int sin = (int) (((double) radius) * Math.sin(d + (d2 * d3)));
        return this.stepRadians == 0.0d ? sin * index : sin;
    }
}
