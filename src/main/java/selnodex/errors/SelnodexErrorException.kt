package selnodex.errors

import com.selnodex.errors.SelnodexError

/**
 * Wraps an SelnodexError so it can be thrown and caught as an Exception.
 */
class SelnodexErrorException(
    val error: SelnodexError,
) : Exception()
