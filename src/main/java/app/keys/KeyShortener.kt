/*
 * Contract for turning a key string into a shorter form for display.
 */
package app.keys

interface KeyShortener {
    fun shortenKey(key: String): String
}
