/*
 * Enumerates the two repeat modes, Repeat and FailRepeat.
 */
package dialogue2

enum class RepeatMode {
    Repeat, FailRepeat
}
