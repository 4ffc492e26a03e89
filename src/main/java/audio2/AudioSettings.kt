/*
 * Describes reading and writing audio switches for story, grammar and the whole app. Music and
 * sounds in grammar also have separate cached values, and snapshot gathers the stored switches
 * into BooleanFlags.
 */
package audio2

import flags.BooleanFlags

interface AudioSettings {
    fun isMusicInStory(): Boolean
    fun isMusicInGrammarCached(): Boolean
    fun setSoundsInApp(enabled: Boolean)
    fun isSoundsInGrammarCached(): Boolean
    fun isSoundsInGrammar(): Boolean
    fun setSoundsInGrammarCached(enabled: Boolean)
    fun setSoundsInStory(enabled: Boolean)
    fun isMusicInGrammar(): Boolean
    fun setMusicInGrammar(enabled: Boolean)
    fun setMusicInGrammarCached(enabled: Boolean)
    fun snapshot(): BooleanFlags
    fun isSoundsInApp(): Boolean
    fun setMusicInStory(enabled: Boolean)
    fun setSoundsInGrammar(enabled: Boolean)
    fun isSoundsInStory(): Boolean
}
