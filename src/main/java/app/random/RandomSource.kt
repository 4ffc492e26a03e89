/*
 * Builds every random value from nextBits, which subclasses supply, while the open methods derive
 * booleans, ints and ranged ints from it. DefaultRandom overrides each method to forward to
 * platformRandom, and the companion holds one shared DefaultRandom.
 */
package app.random

import java.io.Serializable

/**
 * The base class for random number generators; every value is derived from [nextBits].
 */
abstract class RandomSource {

    abstract fun nextBits(bitCount: Int): Int

    open fun nextBoolean(): Boolean = nextBits(1) != 0

    open fun nextInt(): Int = nextBits(32)

    open fun nextInt(until: Int): Int = nextInt(0, until)

    open fun nextInt(from: Int, until: Int): Int {
        require(until > from) { "Random range is empty: [$from, $until)." }
        // Overflows when the range is wider than Int.MAX_VALUE; a width of exactly 2^31 becomes
        // Int.MIN_VALUE.
        val n = until - from

        return when {
            n > 0 || n == Int.MIN_VALUE -> {
                if (n and -n == n) { // n is a power of 2
                    // Example: n = 8 has 28 leading zeros, giving 3 bits, so 0..7; Int.MIN_VALUE
                    // gives 31 bits.
                    nextBits(31 - n.countLeadingZeroBits()) + from
                } else {
                    while (true) {
                        val bits = nextInt() ushr 1 // non-negative
                        val r = bits % n
                        // Overflows to negative when bits falls in the last, incomplete block of n
                        // values, so it redraws to avoid bias.
                        if (bits - r + (n - 1) >= 0) {
                            return r + from
                        }
                    }
                }
            }

            else -> {
                // The range covers over half of all ints, so each draw succeeds with probability
                // above one half.
                while (true) {
                    val rnd = nextInt()
                    if (rnd in from..<until) return rnd
                }
            }
        }
    }

    class DefaultRandom : RandomSource(), Serializable {
        override fun nextBits(bitCount: Int): Int = platformRandom.nextBits(bitCount)
        override fun nextBoolean(): Boolean = platformRandom.nextBoolean()
        override fun nextInt(): Int = platformRandom.nextInt()
        override fun nextInt(until: Int): Int = platformRandom.nextInt(until)
        override fun nextInt(from: Int, until: Int): Int = platformRandom.nextInt(from, until)
    }

    companion object {
        val defaultRandom: DefaultRandom = DefaultRandom()
        val platformRandom: RandomSource = z70.b_2.a.b()
    }

}
