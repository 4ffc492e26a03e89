/*
 * Treats a Long as two signed 32-bit indices, with start in the upper half and end in the lower
 * half, and reads them back through static helpers so callers can pass raw packed values without a
 * wrapper. The wrapper class compares and hashes by that Long alone.
 */
package app.text

import ranges.packRange

class TextRange(public val packedValue: Long) {
    public override fun toString(): String = Companion.toString(this.packedValue)

    public override fun hashCode(): Int = packedValue.hashCode()

    public override operator fun equals(other: Any?): Boolean =
        other is TextRange && packedValue == other.packedValue

    companion object {
        @JvmField
        public val Zero: Long = packRange(0, 0)

        @JvmStatic
        public fun extractEnd(packedValue: Long): Int = (packedValue and 0xFFFFFFFFL).toInt()

        /**
         * For packed start 5 and end 2, this returns 2, maxIndex returns 5 and isReversed is true.
         */
        @JvmStatic
        public fun minIndex(packedValue: Long): Int {
            val start = (packedValue shr 32).toInt()

            val end = extractEnd(packedValue)

            return if (start > end) end else start
        }

        @JvmStatic
        public fun maxIndex(packedValue: Long): Int {
            val start = (packedValue shr 32).toInt()

            val end = extractEnd(packedValue)

            return if (start > end) start else end
        }

        /**
         * Compares the arithmetic-shifted start as a Long with the end widened from Int, so
         * negative halves keep their sign.
         */
        @JvmStatic
        public fun isReversed(packedValue: Long): Boolean = packedValue shr 32 > extractEnd(packedValue)

        @JvmStatic
        public fun isCollapsed(packedValue: Long): Boolean = packedValue shr 32 == extractEnd(packedValue).toLong()

        @JvmStatic
        public fun areEqual(a: Long, b: Long): Boolean = a == b

        @JvmStatic
        public fun toString(packedValue: Long): String {
            val start = packedValue shr 32

            val end = extractEnd(packedValue)

            return "TextRange($start, $end)"
        }
    }
}
