package app.duration

private const val MAX_NANOS: Long = 4611686018426999999L
private const val MAX_MILLIS: Long = 4611686018427387903L

public fun Long.durationOf(unit: TimeUnit2): Duration {
    // Largest value that still fits in nanosecond storage, expressed in the given unit.
    val maxInUnit = TimeConversions.convert(MAX_NANOS, TimeUnit2.NANOSECONDS, unit)
    // Values within range are stored as nanoseconds; larger ones fall back to milliseconds,
    // clamped so the one-bit shift keeps the sign.
    return if (this in -maxInUnit..maxInUnit) TimeConversions.convert(this, unit, TimeUnit2.NANOSECONDS).durationOfNanos()
    else TimeUnit2.MILLISECONDS.timeUnit.convert(this, unit.timeUnit).coerceIn(-MAX_MILLIS, MAX_MILLIS).durationOfMillis()
}

/**
 * Returns the duration of 24 of the given unit.
 */
public fun durationOfDefault(unit: TimeUnit2): Duration =
    if (unit <= TimeUnit2.SECONDS) TimeConversions.convert(24L, unit, TimeUnit2.NANOSECONDS).durationOfNanos() else 24L.durationOf(unit)

/**
 * Low bit 0 marks nanoseconds: 3 ns is stored as 6.
 */
@PublishedApi
@Suppress("NOTHING_TO_INLINE")
internal inline fun Long.durationOfNanos() = Duration(this shl 1)

// The low bit marks a value stored in milliseconds.
@PublishedApi
@Suppress("NOTHING_TO_INLINE")
internal inline fun Long.durationOfMillis() = Duration((this shl 1) + 1)
