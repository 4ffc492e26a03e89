package app.random

/**
 * Returns a random integer number uniformly distributed in the specified range using this random instance.
 *
 * @throws IllegalArgumentException if the range is empty.
 *
 */
fun RandomSource.DefaultRandom.nextInt(range: IntRange): Int {
    if (range.isEmpty()) throw IllegalArgumentException("Cannot get random in empty range: $range")
    // Uses an exclusive bound of last + 1 while that cannot overflow. Otherwise it shifts the
    // range down by one and adds 1 back.
    return if (range.last < Int.MAX_VALUE) {
        nextInt(range.first, range.last + 1)
    } else if (range.first > Int.MIN_VALUE) {
        nextInt(range.first - 1, range.last) + 1
    } else {
        // The range covers every Int, so any value fits.
        nextInt()
    }
}
