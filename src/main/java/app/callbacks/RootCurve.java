/*
 * Takes the exponent-th root of the input after clamping negatives to zero; exponent 2 turns 9
 * into 3.
 */
package app.callbacks;

public final class RootCurve implements LocationState {

    public final double exponent;

    public RootCurve(double exponent) {
        this.exponent = exponent;
    }

    @Override
    public final double transform(double d) {
        double value = d;
        double curveMax = this.exponent;

        if (value < 0.0d) {
            value = 0.0d;
        }

        return Math.pow(value, 1.0d / curveMax);
    }
}
