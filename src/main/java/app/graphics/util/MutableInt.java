/*
 * Holds an int that callers can change in place through a shared reference.
 */
package app.graphics.util;

public final class MutableInt {
    public int value;
}
