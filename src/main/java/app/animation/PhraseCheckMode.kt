/*
 * Picks which success feedback and intro animation the phrase dialog shows.
 */
package app.animation

enum class PhraseCheckMode {
    Check,
    LikeNative,
}
