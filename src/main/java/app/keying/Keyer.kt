package app.keying

import coil.request.Options

/** Converts [data] to a key. */
fun interface Keyer<in T : Any> {
    /**
     * The nullable result lets an implementation produce no key.
     */
    fun key(data: T, options: Options): String?
}
