/*
 * Enumerates four constants; declaration order gives their ordinal values, 0 through 3.
 */
package app.grammar.data

enum class Phase {
    prepare,
    fail,
    menu,
    explain,
}
