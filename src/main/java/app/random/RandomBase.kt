/*
 * Backs the RandomSource API with a java.util.Random that each subclass supplies through r.
 */
package app.random

import java.util.Random

internal abstract class RandomBase : RandomSource() {

    abstract val r: Random

    /**
     * Keeps the top bitCount bits; the mask forces 0 when bitCount is 0, because shifting by 32
     * would shift nothing.
     */
    final override fun nextBits(bitCount: Int) =
        (r.nextInt().toUInt() shr (32 - bitCount)).toInt() and (-bitCount shr 31)

    final override fun nextInt() = r.nextInt()

    final override fun nextInt(until: Int) = r.nextInt(until)

    final override fun nextBoolean() = r.nextBoolean()

}
