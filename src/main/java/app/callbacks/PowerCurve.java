/*
 * Raises the input to the exponent after clamping negatives to zero; exponent 2 turns 3 into 9.
 */
package app.callbacks;

public final class PowerCurve implements LocationState {

    public final double exponent;

    public PowerCurve(double exponent) {
        this.exponent = exponent;
    }

    @Override
    public final double transform(double d) {
        double value = d;
        double curveMax = this.exponent;

        if (value < 0.0d) {
            value = 0.0d;
        }

        return Math.pow(value, curveMax);
    }
}
