/*
 * Forwards state and argument checks unchanged to Hilt's internal Preconditions, which throw when
 * the expression is false. The private constructor blocks instances from outside.
 */
package checks;

import dagger.hilt.internal.Preconditions;

/**
 * The decompiled Hilt fragment bases' name for Hilt's internal Preconditions.
 */
public final class Preconditions2 {
    private Preconditions2() {}

    public static void checkState(boolean expression, String errorMessage, Object... args) {
        Preconditions.checkState(expression, errorMessage, args);
    }

    public static void checkArgument(boolean expression, String errorMessage, Object... args) {
        Preconditions.checkArgument(expression, errorMessage, args);
    }
}
