package app.duration

@kotlin.jvm.JvmInline
public value class Duration @PublishedApi internal constructor(@PublishedApi internal val rawValue: Long) : Comparable<Duration> {

    init {
        // Reading the marker loads the per-thread slots on first use.
        marker
    }

    /**
     * Ordering compares encoded raw values, unit bit included.
     */
    override fun compareTo(other: Duration): Int = rawValue.compareTo(other.rawValue)

    companion object {

        // Long.MAX_VALUE is odd, so it carries the millisecond marker bit.
        public val INFINITE: Duration = Duration(Long.MAX_VALUE)

        public val NEGATIVE_INFINITE: Duration = Duration(-9223372036854775805L)

    }
}
