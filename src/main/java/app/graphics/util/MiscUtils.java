/*
 * Static helpers for point sums, clamping, integer floor modulo and key-path collection; PathUtils
 * relies on floorMod to wrap trim distances into a path's length.
 */
package app.graphics.util;

import android.graphics.PointF;

import java.util.ArrayList;

import p6.k_2;
import t6.e_2;

public final class MiscUtils {

    public static final PointF tempPoint = new PointF();

    public static PointF addPoints(PointF first, PointF second) {
        return new PointF(first.x + second.x, first.y + second.y);
    }

    /**
     * When min exceeds max the result is min, since the outer max is applied last.
     */
    public static float clamp(float value, float min, float max) {
        return Math.max(min, Math.min(max, value));
    }

    // Floor modulo on the integer parts of both values
    public static int floorMod(float dividend, float divisor) {
        int quotient;
        int x = (int) dividend;
        int y = (int) divisor;
        int truncated = x / y;
        boolean sameSign = (x ^ y) >= 0;
        int remainder = x % y;
        // Truncating division rounds toward zero, so opposite signs with a nonzero remainder need
        // the quotient lowered by one; e.g. -7.5 and 5 give x=-7, quotient -2, result 3. A divisor
        // whose integer part is 0 throws ArithmeticException.
        if (!sameSign && remainder != 0) {
            quotient = truncated - 1;
        } else {
            quotient = truncated;
        }
        return x - (y * quotient);
    }

    public static void addMatchingKeyPath(e_2 keyPath, int depth, ArrayList<e_2> accumulator, e_2 currentPartialKeyPath, k_2 content) {
        if (keyPath.a(depth, content.getName())) {
            String name = content.getName();
            // getClass() throws NullPointerException on a null partial path here, before any copy
            // is made.
            currentPartialKeyPath.getClass();
            e_2 extendedKeyPath = new e_2(currentPartialKeyPath);
            extendedKeyPath.a.add(name);
            e_2 resolvedKeyPath = new e_2(extendedKeyPath);
            resolvedKeyPath.b = content;
            accumulator.add(resolvedKeyPath);
        }
    }
}
