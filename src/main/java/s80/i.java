/*
 * Builds three lookup tables from the m_2 constants and returns them together in one l_2.a_2: each
 * constant to its boxed type, primitive to boxed, and boxed back to primitive.
 */
package s80;

import java.util.EnumMap;
import java.util.HashMap;

import kotlin.jvm.functions.Function0;

import la0.s0_2;

public final class i implements Function0 {
    public final l_2 c;

    public i(l_2 owner) {
        this.c = owner;
    }

    @Override
    public final Object invoke() {
        EnumMap<m_2, s0_2> primitiveToBoxed = new EnumMap<>(m_2.class);
        HashMap<s0_2, s0_2> primitiveToBoxedInternal = new HashMap<>();
        HashMap<s0_2, s0_2> boxedToPrimitive = new HashMap<>();

        // Each entry's c and d are resolved through l_2.b. If two entries resolve to the same
        // type, the HashMap keeps only the later pair.
        for (m_2 entry : m_2.values()) {
            s0_2 primitiveType = l_2.b(this.c, entry.c.d());
            s0_2 boxedType = l_2.b(this.c, entry.d.d());

            primitiveToBoxed.put(entry, boxedType);
            primitiveToBoxedInternal.put(primitiveType, boxedType);
            boxedToPrimitive.put(boxedType, primitiveType);
        }

        return new l_2.a_2(primitiveToBoxed, primitiveToBoxedInternal, boxedToPrimitive);
    }
}
