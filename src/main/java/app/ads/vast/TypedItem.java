/*
 * Base for serializable named items with a fixed integer type; for type 1, toString gives the
 * class name followed by getName() in parentheses, and any other type uses Object's default text.
 */
package app.ads.vast;

import android.util.Pair;

import java.io.Serializable;
import java.util.ArrayList;

import app.common.NamedItem;

public abstract class TypedItem implements Serializable, NamedItem {
    public final int type;

    public TypedItem(final int type) {
        this.type = type;
    }

    @Override
    public final String toString() {
        switch (type) {
            case 1:
                return getClass().getName() + "("
                        + getName() + ')';
            default:
                return super.toString();
        }
    }

    public abstract Pair buildPair(ArrayList l);

    @Override
    public abstract String getName();
}
